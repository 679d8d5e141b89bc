/*
 * Persists a boolean through SharedPrefsUtil under the APP_OPEN_FIRST and OPEN_APP names, and get
 * falls back to true when nothing is stored, so a fresh install reads as a first launch.
 */
package com.nj.baijiayun.module_main.helper;

import android.content.Context;

import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class FirstOpenAppHelper {

    //记录是否第一次打开应用程序
    public static final String APP_OPEN_FIRST = "app_open_first";
    public static final String OPEN_APP = "open_app";

    public static void save(Context context, boolean valueToSave) {

        SharedPrefsUtil.putValue(context, APP_OPEN_FIRST, OPEN_APP, valueToSave);
    }

    public static boolean get(Context context) {
        return SharedPrefsUtil.getValue(context, APP_OPEN_FIRST, OPEN_APP, true);
    }


}
