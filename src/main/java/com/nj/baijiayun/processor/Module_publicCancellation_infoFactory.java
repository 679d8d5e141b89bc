/*
 * Pairs String items with CancellationInfoHolder for the cancellation_info adapter. Any String in
 * the list matches, whatever its text.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.adapter.CancellationInfoHolder;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_publicCancellation_infoFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(String.class, CancellationInfoHolder.class);
  }
}
