/*
 * Recycler adapter whose createTypeFactory returns a new Module_publicMsg_centerFactory on every
 * call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_publicMsg_centerAdapter extends BaseMultipleTypeRvAdapter {
  /**
   * Keep this public Context constructor: Module_publicAdapterHelper finds it by reflection under
   * "msg_center".
   */
  public Module_publicMsg_centerAdapter(Context context) { super(context); }

  @Override
  public MultipleTypeHolderFactory createTypeFactory() { return new Module_publicMsg_centerFactory(); }
}
