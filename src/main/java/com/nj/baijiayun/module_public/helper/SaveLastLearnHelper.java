/*
 * Remembers the last studied period of each course in one shared-preferences group, keyed by the
 * course id as a string; get returns 0 for a course never saved.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;

import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class SaveLastLearnHelper {
    public static final String APP_COURSE_RECORD = "app_course_record";

    public static void save(Context context, int courseId, int periodId) {
        SharedPrefsUtil.putValue(context, APP_COURSE_RECORD, String.valueOf(courseId), periodId);
    }

    public static int get(Context context, int courseId) {
        return SharedPrefsUtil.getValue(context, APP_COURSE_RECORD, String.valueOf(courseId), 0);
    }
}
