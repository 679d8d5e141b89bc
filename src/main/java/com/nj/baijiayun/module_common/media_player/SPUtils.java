/*
 * Static wrappers over SharedPrefsUtil for three stored values: playback speed, a per-item audio
 * position in milliseconds, and the open_app_agreement flag. Each getter and setter pair passes
 * the same two names, so both address one stored value.
 */
package com.nj.baijiayun.module_common.media_player;

import android.content.Context;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class SPUtils {
    private static String SP_NAME_NEW = "sp_name_new";


    public static final String APP_VIDEO_RECORD = "app_video_record";
    public static final String VIDEO_SPEED = "video_speed";

    public static float getSpeed(Context context) {
        return SharedPrefsUtil.getValue(context, APP_VIDEO_RECORD, VIDEO_SPEED, 1.00111F);
    }

    public static void setSpeed(Context context, float speedType) {
        SharedPrefsUtil.putValue(context, APP_VIDEO_RECORD, VIDEO_SPEED, speedType);
    }

    public static final String AUDIO_RECORD = "AUDIO_RECORD";
    public static long getAudioRecord(int planId,int itemId) {
        // The key joins the two ids, so planId 3 and itemId 5 give "3_5". The application context
        // comes from AppUtils, and 0 is returned when nothing is stored.
        return SharedPrefsUtil.getValue(AppUtils.getContext(), AUDIO_RECORD, planId + "_" + itemId, (long) 0);
    }
    public static void setAudioRecord(int planId,int itemId,long durationMillis) {
        SharedPrefsUtil.putValue(AppUtils.getContext(), AUDIO_RECORD, planId + "_" + itemId, durationMillis);
    }

    public static final String OPEN_APP_AGREEMENT = "open_app_agreement";
    public static void setOpenAppAgreement(Context context, boolean isOpen) {
        SharedPrefsUtil.putValue(context, SP_NAME_NEW, OPEN_APP_AGREEMENT, isOpen);
    }
    public static boolean getOpenAppAgreement(Context context) {
        return SharedPrefsUtil.getValue(context, SP_NAME_NEW, OPEN_APP_AGREEMENT, false);
    }
}
