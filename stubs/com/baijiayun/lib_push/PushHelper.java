/*
 * Stand-in for lib_push's start of the push, analytics (UMeng) and share (JShare) services, which
 * can't be had: each start is logged and connects nothing. Sharing and WeChat sign-in answer
 * through the JShare stand-in that the platform is unavailable.
 */
package com.baijiayun.lib_push;

import android.content.Context;
import android.util.Log;

public class PushHelper {
    private static final PushHelper instance = new PushHelper();

    public static PushHelper getInstance() {
        return instance;
    }

    public void initUMengAnalytics(Context context) {
        Log.i("PushHelper", "analytics service unavailable");
    }

    public void initJGShare(Context context, boolean debug) {
        Log.i("PushHelper", "share service unavailable");
    }
}
