/*
 * Hands a lesson's playback tokens (live room, playback or video, and one-to-one room codes) to
 * the vendor's live/playback SDK. That SDK is not part of this build: the hand-off screen,
 * VideoProxyActivity, receives the tokens with the course type, course id and chapter id.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.nj.baijiayun.basic.utils.AppUtils;

public class VideoPlayHelper {

    public static void playVideo(BjyTokenWrapperBean data, int courseType, int courseId, int chapterId) {
        if (data == null) {
            return;
        }
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, VideoProxyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(VideoProxyActivity.EXTRA_TOKENS, new Gson().toJson(data));
        intent.putExtra("courseType", courseType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        context.startActivity(intent);
    }
}
