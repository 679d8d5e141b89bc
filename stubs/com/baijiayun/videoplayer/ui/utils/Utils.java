/*
 * Stand-in for the Baijiayun video SDK's UI utilities (not served): dp to pixels at the context's
 * display density, rounded.
 */
package com.baijiayun.videoplayer.ui.utils;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
