/*
 * Saves and reads one long value per course/video pair in the VIDEO_RECORD preferences file, using
 * the app-wide context.
 */
package com.nj.baijiayun.module_course.helper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class VideoRecordHelper {

    public final static String VIDEO_RECORD="VIDEO_RECORD";
    public static long getVideoRecord(int courseDetailId,int videoId){
        // A key with no stored entry yields 0.
        return SharedPrefsUtil.getValue(AppUtils.getContext(),VIDEO_RECORD,courseDetailId+"_"+videoId,0l);
    }
    public static void setVideoRecord(int courseDetailId,int videoId,long record){
         SharedPrefsUtil.putValue(AppUtils.getContext(),VIDEO_RECORD,courseDetailId+"_"+videoId,record);
    }
}
