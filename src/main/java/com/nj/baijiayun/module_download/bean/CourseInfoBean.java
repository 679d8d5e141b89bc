/*
 * Gson model of the currently studied period of a course, wrapping an optional info object that
 * holds the period's ids, titles, text and media descriptors. Every accessor checks info for null
 * first and returns 0, an empty string or null, so callers need not check info themselves. Media
 * presence needs both a flag equal to 1 and a non-empty payload.
 */
package com.nj.baijiayun.module_download.bean;

import android.text.TextUtils;

public class CourseInfoBean {
    private long server_time;
    private long function_time;
    private CourseChapterInfo info;

    public int getCurrentChapterId(){
        return info != null ? info.period_id : 0;
    }

    public int getCurrentCollectionId(){
        return info != null ? info.parent_id : 0;
    }

    /**
     * For example, has_video of 1 with a null video object yields false, so getVideoInfo can
     * return null even when the flag is set.
     */
    public boolean hasVideo() {
        return info != null && info.has_video == 1 && info.video != null;
    }

    public boolean hasAudio() {
        return info != null && info.has_audio == 1 && info.audio != null;
    }

    public boolean hasText() {
        return info != null && info.has_imageText == 1 && !TextUtils.isEmpty(info.imageText);
    }

    public VideoInfo getVideoInfo() {
        return info  != null ? info.video : null;
    }

    public VideoInfo getAudioInfo() {
        return info  != null ? info.audio : null;
    }

    /**
     * Empty only when info is missing; an info that is present but has no imageText returns null.
     */
    public String getContentText() {
        return info != null ? info.imageText : "";
    }

    public String getPeriodTitle() {
        return info != null ? info.period_title : "";
    }
    public String getChapterTitle() {
        return info != null ? info.chapter_title : "";
    }

    public class CourseChapterInfo {
        private int period_id;
        private int course_id;
        private int parent_id;
        private String period_title;
        private String chapter_title;
        private int has_imageText;
        private int has_video;
        private int has_audio;
        private String imageText;
        private VideoInfo video;
        private VideoInfo audio;
    }

    /**
     * Shared descriptor for both video and audio entries, holding the source and the access values
     * read from the reply.
     */
    public class VideoInfo{
        private int source;//视频来源
        private String video_id;//视频id
        private String token;
        private String accessKey;
        private String secret;
        private String region;

        public String getVideo_id() {
            return video_id;
        }

        public String getToken() {
            return token;
        }

        public int getSource() {
            return source;
        }

        public String getAccessKey() {
            return accessKey ;
        }

        public String getSecret() {
            return secret ;
        }

        public String getRegion() {
            return region;
        }
    }

}
