/*
 * The H5 cache's log: writes to the Android log at error level.
 */
package com.example.module_html.h5localcache.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
