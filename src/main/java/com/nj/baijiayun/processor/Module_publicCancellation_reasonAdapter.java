/*
 * Recycler adapter whose createTypeFactory returns a new Module_publicCancellation_reasonFactory
 * on every call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_publicCancellation_reasonAdapter extends BaseMultipleTypeRvAdapter {
  /**
   * Keep this public Context constructor: Module_publicAdapterHelper finds it by reflection under
   * "cancellation_reason".
   */
  public Module_publicCancellation_reasonAdapter(Context context) { super(context); }

  @Override
  public MultipleTypeHolderFactory createTypeFactory() { return new Module_publicCancellation_reasonFactory(); }
}
