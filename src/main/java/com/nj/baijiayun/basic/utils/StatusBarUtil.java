/*
 * Hides and shows an activity's status bar with the full-screen window flag, and reads the status
 * bar height from the framework dimension.
 */
package com.nj.baijiayun.basic.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
