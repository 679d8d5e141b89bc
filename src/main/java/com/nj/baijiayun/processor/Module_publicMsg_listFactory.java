/*
 * Registers the msg_list adapter's only pairing, MsgListBean with MsgListHolder, in the inherited
 * modelHolderMap.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.adapter.MsgListHolder;
import com.nj.baijiayun.module_public.bean.MsgListBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_publicMsg_listFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(MsgListBean.class, MsgListHolder.class);
  }
}
