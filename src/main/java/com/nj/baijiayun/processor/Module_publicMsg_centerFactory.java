/*
 * Registers the msg_center adapter's only pairing, MsgCenterBean with MsgCenterHolder, in the
 * inherited modelHolderMap.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.adapter.MsgCenterHolder;
import com.nj.baijiayun.module_public.bean.MsgCenterBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_publicMsg_centerFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(MsgCenterBean.class, MsgCenterHolder.class);
  }
}
