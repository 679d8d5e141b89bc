/*
 * Converts dp to pixels with the context's display density.
 */
package com.baijiayun.groupclassui.util;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
