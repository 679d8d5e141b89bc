/*
 * Stand-in for ImgSel's LogUtils (com.yuyh.library.imgsel.utils), which no registry the build
 * reaches serves. Only the members the app calls: error and info lines to the Android log.
 */
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
