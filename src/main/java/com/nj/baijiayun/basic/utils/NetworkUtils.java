/*
 * The audio player's names for the Wi-Fi and mobile-data checks; both answer as NetUtils does.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;

public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        return NetUtils.isWifiConnected(context);
    }

    public static boolean isMobileConnection(Context context) {
        return NetUtils.isMobile(context);
    }
}
