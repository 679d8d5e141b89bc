/*
 * Maps string keys to adapter classes and builds a new adapter for a key by reflection. Each
 * public getter passes its fixed key to getAdapter.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class Module_mainAdapterHelper {
  /**
   * Raw key-to-Class table, filled in the static initializer before any getter can run. Keys must
   * match exactly.
   */
  static final Map map = new HashMap();

  static {
    map.put("course_period", Module_mainCourse_periodAdapter.class);
    map.put("default", Module_mainDefaultAdapter.class);
    map.put("main_public_course", Module_mainMain_public_courseAdapter.class);
    map.put("user", Module_mainUserAdapter.class);
  }

  public static BaseMultipleTypeRvAdapter getCourse_periodAdapter(Context context) {
    return getAdapter(context, "course_period");
  }

  public static BaseMultipleTypeRvAdapter getDefaultAdapter(Context context) {
    return getAdapter(context, "default");
  }

  public static BaseMultipleTypeRvAdapter getMain_public_courseAdapter(Context context) {
    return getAdapter(context, "main_public_course");
  }

  public static BaseMultipleTypeRvAdapter getUserAdapter(Context context) {
    return getAdapter(context, "user");
  }

  private static BaseMultipleTypeRvAdapter getAdapter(Context context, String key) {
    try {
      // Looks up the class, finds its public Context constructor and calls it, so "user" gives new
      // Module_mainUserAdapter(context).
      return (BaseMultipleTypeRvAdapter)((Class)map.get(key)).getConstructor(Context.class).newInstance(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached on an unknown key, where the null class makes getConstructor throw, or on any
    // construction failure. Callers must handle null.
    return null;
  }
}
