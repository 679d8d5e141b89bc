/*
 * Converts dp and sp to pixels with the app's display metrics, measures the screen, the navigation
 * bar and the activity window, and hides or restores the system bars of an activity for full
 * screen playback.
 */
package com.nj.baijiayun.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class DensityUtil {

    private static DisplayMetrics metrics() {
        return AppUtils.getContext().getResources().getDisplayMetrics();
    }

    public static float dp2px(float dp) {
        // The 0.5 makes the int cast round to nearest, e.g. density 2.75 and 10dp give 27.5 + 0.5
        // = 28.0, so 28; the float result itself carries that offset.
        return dp * metrics().density + 0.5f;
    }

    public static int dip2px(float dp) {
        return (int) dp2px(dp);
    }

    public static float sp2px(float sp) {
        // scaledDensity also includes the user's font size setting, so sp values grow with it.
        return sp * metrics().scaledDensity + 0.5f;
    }

    public static int getScreenWidth() {
        // These come from the app resources' metrics, not from realSize, so they can be smaller
        // than the real screen.
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 屏幕真实宽度（含导航栏等系统装饰）
     */
    public static int getRealScreenWidth(Context context) {
        return realSize(context).x;
    }

    /**
     * 屏幕真实高度，全屏界面可用的高度
     */
    public static int getFullActivityHeight(Context context) {
        return realSize(context).y;
    }

    private static Point realSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize includes the space taken by system decorations such as the navigation bar.
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * 导航栏高度：真实高度减去可用高度
     */
    public static int getNavigationBarHeight2(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // Only heights are compared, e.g. real 2340 minus usable 2210 gives 130; a bar on the side
        // in landscape changes width instead and yields 0, and negatives are clamped to 0.
        return Math.max(0, realSize(activity).y - size.y);
    }

    public static int getSystemUI(Activity activity) {
        // Save this before goneSystemUi so visibleSystemUi can put the same flags back.
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    public static void goneSystemUi(Activity activity) {
        // The LAYOUT flags let content draw under the bars; IMMERSIVE_STICKY shows the bars
        // briefly on an edge swipe and hides them again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void visibleSystemUi(Activity activity, int systemUI) {
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUI);
    }
}
