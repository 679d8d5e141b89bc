/*
 * Device checks for the group-class UI.
 */
package com.baijiayun.groupclassui.util;

import android.content.Context;
import android.content.res.Configuration;

public class Utils {

    /**
     * A tablet is a device whose screen is of the large size class or bigger.
     */
    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
