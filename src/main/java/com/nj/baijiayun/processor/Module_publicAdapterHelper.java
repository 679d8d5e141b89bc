/*
 * Resolves seven string keys to adapter classes and builds a new adapter for each request by
 * reflection. Every public getter is a one-line wrapper that passes its fixed key to getAdapter.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class Module_publicAdapterHelper {
  /**
   * Raw key-to-Class table, filled in the static initializer before any getter runs. The order of
   * the puts has no effect on lookups.
   */
  static final Map map = new HashMap();

  static {
    map.put("msg_list", Module_publicMsg_listAdapter.class);
    map.put("default", Module_publicDefaultAdapter.class);
    map.put("download_filter", Module_publicDownload_filterAdapter.class);
    map.put("main_course", Module_publicMain_courseAdapter.class);
    map.put("cancellation_reason", Module_publicCancellation_reasonAdapter.class);
    map.put("cancellation_info", Module_publicCancellation_infoAdapter.class);
    map.put("msg_center", Module_publicMsg_centerAdapter.class);
  }

  public static BaseMultipleTypeRvAdapter getMsg_listAdapter(Context context) {
    return getAdapter(context, "msg_list");
  }

  public static BaseMultipleTypeRvAdapter getDefaultAdapter(Context context) {
    return getAdapter(context, "default");
  }

  public static BaseMultipleTypeRvAdapter getDownload_filterAdapter(Context context) {
    return getAdapter(context, "download_filter");
  }

  public static BaseMultipleTypeRvAdapter getMain_courseAdapter(Context context) {
    return getAdapter(context, "main_course");
  }

  public static BaseMultipleTypeRvAdapter getCancellation_reasonAdapter(Context context) {
    return getAdapter(context, "cancellation_reason");
  }

  public static BaseMultipleTypeRvAdapter getCancellation_infoAdapter(Context context) {
    return getAdapter(context, "cancellation_info");
  }

  public static BaseMultipleTypeRvAdapter getMsg_centerAdapter(Context context) {
    return getAdapter(context, "msg_center");
  }

  private static BaseMultipleTypeRvAdapter getAdapter(Context context, String key) {
    try {
      // Uses the adapter's public Context constructor, so "msg_center" gives new
      // Module_publicMsg_centerAdapter(context). Each call builds a separate instance.
      return (BaseMultipleTypeRvAdapter)((Class)map.get(key)).getConstructor(Context.class).newInstance(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached when the key has no entry, because the null class makes getConstructor throw
    // NullPointerException, or when lookup or construction fails. Callers must handle null.
    return null;
  }
}
