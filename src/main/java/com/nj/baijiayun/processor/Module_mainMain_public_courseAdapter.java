/*
 * Recycler adapter whose createTypeFactory returns a new Module_mainMain_public_courseFactory on
 * every call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_mainMain_public_courseAdapter extends BaseMultipleTypeRvAdapter {
  /**
   * Keep this public Context constructor: Module_mainAdapterHelper finds it by reflection under
   * "main_public_course".
   */
  public Module_mainMain_public_courseAdapter(Context context) { super(context); }

  @Override
  public MultipleTypeHolderFactory createTypeFactory() { return new Module_mainMain_public_courseFactory(); }
}
