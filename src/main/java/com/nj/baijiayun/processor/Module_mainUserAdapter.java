/*
 * Recycler adapter whose createTypeFactory returns a new Module_mainUserFactory on every call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_mainUserAdapter extends BaseMultipleTypeRvAdapter {
  /**
   * Keep this public Context constructor: Module_mainAdapterHelper finds it by reflection under
   * "user".
   */
  public Module_mainUserAdapter(Context context) { super(context); }

  @Override
  public MultipleTypeHolderFactory createTypeFactory() { return new Module_mainUserFactory(); }
}
