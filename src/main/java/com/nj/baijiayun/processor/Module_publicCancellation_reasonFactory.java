/*
 * Registers the cancellation_reason adapter's only pairing in the inherited modelHolderMap, with
 * CancellationReasonBean items going to CancellationReasonHolder.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.adapter.CancellationReasonHolder;
import com.nj.baijiayun.module_public.bean.CancellationReasonBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_publicCancellation_reasonFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(CancellationReasonBean.class, CancellationReasonHolder.class);
  }
}
