/*
 * Stand-in for JShare's entry point. The sign-in and share services (WeChat through JShare) can't
 * be had, so every sign-in and every share answers on the main thread that the platform is
 * unavailable, and the callers' failure paths run.
 */
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    public static final int ERROR_UNAVAILABLE = 40009;
    private static final String UNAVAILABLE = "该平台暂不可用";

    public static void authorize(String platform, AuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, ERROR_UNAVAILABLE, UNAVAILABLE));
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, ERROR_UNAVAILABLE, UNAVAILABLE));
    }
}
