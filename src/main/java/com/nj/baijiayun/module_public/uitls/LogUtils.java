/*
 * Static wrapper over android.util.Log in which every method is gated by one shared flag,
 * isEnable. The one-argument variants log under the fixed tag LogUtils by delegating to their
 * two-argument counterparts, which check the flag again.
 */
package com.nj.baijiayun.module_public.uitls;

import android.util.Log;

public class LogUtils {

    /**
     * Private constructor keeps the class static-only.
     */
    private LogUtils() {
    }

    /**
     * Defaults to false, so nothing is logged until a caller sets it true; it is read on every
     * call, never cached.
     */
    public static boolean isEnable;

    private static final String TAG = "LogUtils";

    public static void i(String s) {
        if (isEnable) {
            i(TAG, s);
        }
    }

    public static void i(String tag, String msg) {
        if (isEnable) {
            Log.i(tag, msg);
        }
    }

    public static void v(String s) {
        if (isEnable) {
            v(TAG, s);
        }
    }

    public static void v(String tag, String msg) {
        if (isEnable) {
            Log.v(tag, msg);
        }
    }

    public static void d(String s) {
        if (isEnable) {
            d(TAG, s);
        }
    }

    public static void d(String tag, String msg) {
        if (isEnable) {
            Log.d(tag, msg);
        }
    }

    public static void w(String s) {
        if (isEnable) {
            w(TAG, s);
        }
    }

    public static void w(String tag, String msg) {
        if (isEnable) {
            Log.w(tag, msg);
        }
    }

    public static void e(String s) {
        if (isEnable) {
            e(TAG, s);
        }
    }

    public static void e(String tag, String msg) {
        if (isEnable) {
            Log.e(tag, msg);
        }
    }

}
