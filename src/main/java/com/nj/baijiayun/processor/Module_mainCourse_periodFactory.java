/*
 * Registers the course_period adapter's only pairing by putting PublicPeriodBean into the
 * inherited modelHolderMap, with CoursePeriodHolder as its holder class.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_main.adapter.wx.CoursePeriodHolder;
import com.nj.baijiayun.module_public.bean.PublicPeriodBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_mainCourse_periodFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(PublicPeriodBean.class, CoursePeriodHolder.class);
  }
}
