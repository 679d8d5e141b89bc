/*
 * Stand-in for the live core's display helper (com.baijiayun.livecore, a vendor live-room SDK that
 * no registry serves): dp to pixels with the context's display density.
 */
package com.baijiayun.livecore.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
