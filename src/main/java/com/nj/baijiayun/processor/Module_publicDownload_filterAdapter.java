/*
 * Recycler adapter whose createTypeFactory returns a new Module_publicDownload_filterFactory on
 * every call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_publicDownload_filterAdapter extends BaseMultipleTypeRvAdapter {
  /**
   * Keep this public Context constructor: Module_publicAdapterHelper finds it by reflection under
   * "download_filter".
   */
  public Module_publicDownload_filterAdapter(Context context) { super(context); }

  @Override
  public MultipleTypeHolderFactory createTypeFactory() { return new Module_publicDownload_filterFactory(); }
}
