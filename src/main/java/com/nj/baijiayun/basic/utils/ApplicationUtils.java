/*
 * Reads the application's package name (push notifications use it as their channel id).
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;

public class ApplicationUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
