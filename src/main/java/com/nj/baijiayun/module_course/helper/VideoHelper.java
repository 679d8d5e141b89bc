/*
 * Persists the float-window switch, quality code and playback speed in the app_video_record
 * preferences, and each getter returns a default when nothing was saved.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;

import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class VideoHelper {
    public static final String APP_VIDEO_RECORD = "app_video_record";
    public static final String FLOAT_WINDOW = "float_window";
    public static final String VIDEO_QUALITY = "video_quality";
    public static final String VIDEO_SPEED = "video_speed";
    public static void setFloatWindow(Context context, boolean enable) {
        SharedPrefsUtil.putValue(context, APP_VIDEO_RECORD, FLOAT_WINDOW, enable);
    }
    public static boolean getFloatWindow(Context context) {
        return SharedPrefsUtil.getValue(context, APP_VIDEO_RECORD, FLOAT_WINDOW, false);
    }
    /**
     * Stores the string as given; nothing checks it against QualityValue.
     */
    public static void setVideoQuality(Context context, String quality) {
        SharedPrefsUtil.putValue(context, APP_VIDEO_RECORD, VIDEO_QUALITY, quality);
    }
    public static String getVideoQuality(Context context) {
        // Returns an empty string when no quality has been saved.
        return SharedPrefsUtil.getValue(context, APP_VIDEO_RECORD, VIDEO_QUALITY, "");
    }
    public static void setVideoSpeed(Context context, float speed) {
        SharedPrefsUtil.putValue(context, APP_VIDEO_RECORD, VIDEO_SPEED, speed);
    }
    public static float getVideoSpeed(Context context) {
        // Defaults to 1f, normal speed, when no speed was saved.
        return SharedPrefsUtil.getValue(context, APP_VIDEO_RECORD, VIDEO_SPEED, 1f);
    }
}
