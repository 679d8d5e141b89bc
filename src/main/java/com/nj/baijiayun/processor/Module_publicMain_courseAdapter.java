/*
 * Recycler adapter whose createTypeFactory returns a new Module_publicMain_courseFactory on every
 * call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_publicMain_courseAdapter extends BaseMultipleTypeRvAdapter {
  /**
   * Keep this public Context constructor: Module_publicAdapterHelper finds it by reflection under
   * "main_course".
   */
  public Module_publicMain_courseAdapter(Context context) { super(context); }

  @Override
  public MultipleTypeHolderFactory createTypeFactory() { return new Module_publicMain_courseFactory(); }
}
