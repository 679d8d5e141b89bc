/*
 * Persists one boolean under the key guide_key_v1 in the app_course_guide preferences; it reads
 * back as false until save stores a value.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;

import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class VideoGuideHelper {
    public static final String APP_COURSE_GUIDE = "app_course_guide";
    public static final String GUIDE_KEY = "guide_key_v1";
    public static void save(Context context, boolean enable) {
        SharedPrefsUtil.putValue(context, APP_COURSE_GUIDE, GUIDE_KEY, enable);
    }
    public static boolean get(Context context) {
        return SharedPrefsUtil.getValue(context, APP_COURSE_GUIDE, GUIDE_KEY, false);
    }

}
