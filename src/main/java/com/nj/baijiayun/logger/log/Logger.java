/*
 * The app's debug log: writes a message to the Android log under one tag.
 */
package com.nj.baijiayun.logger.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
