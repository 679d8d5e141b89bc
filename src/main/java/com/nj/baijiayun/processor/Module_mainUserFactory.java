/*
 * Registers the user adapter's only pairing, UserItemBean with UserItemHolder, in the inherited
 * modelHolderMap.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_main.adapter.holder.UserItemHolder;
import com.nj.baijiayun.module_main.bean.UserItemBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_mainUserFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(UserItemBean.class, UserItemHolder.class);
  }
}
