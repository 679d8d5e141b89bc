/*
 * Registers the default public adapter's only pairing, PublicCourseBean with PublicCourseHolder,
 * in the inherited modelHolderMap.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.holder.PublicCourseHolder;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_publicDefaultFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(PublicCourseBean.class, PublicCourseHolder.class);
  }
}
