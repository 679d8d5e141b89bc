/*
 * Recycler adapter whose createTypeFactory returns a new Module_publicMsg_listFactory on every
 * call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_publicMsg_listAdapter extends BaseMultipleTypeRvAdapter {
  /**
   * Keep this public Context constructor: Module_publicAdapterHelper finds it by reflection under
   * "msg_list".
   */
  public Module_publicMsg_listAdapter(Context context) { super(context); }

  @Override
  public MultipleTypeHolderFactory createTypeFactory() { return new Module_publicMsg_listFactory(); }
}
