/*
 * The application context for the H5 cache, which runs outside any screen; the app hands it to
 * AppUtils when it starts.
 */
package com.example.module_html.h5localcache.utils;

import android.content.Context;

import com.nj.baijiayun.basic.utils.AppUtils;

public class AppHtmlUtils {
    public static Context getContext() {
        return AppUtils.getContext();
    }
}
