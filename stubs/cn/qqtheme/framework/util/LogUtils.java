/*
 * Stand-in for AndroidPicker's logger (cn.qqtheme.framework, not served): verbose lines go to the
 * Android log under the caller's class name.
 */
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {
    public static void verbose(Object object, String message) {
        Log.v(object.getClass().getSimpleName(), message);
    }
}
