/*
 * Wraps a chapter's info object behind accessors that never dereference a null info. When info is
 * missing, ids and numbers come back as 0, text as an empty string and media objects as null. The
 * has- checks need both a flag equal to 1 and the matching content, and the work checks read one
 * status value in two ways. VideoInfo carries the playback credentials for the video and audio
 * entries.
 */
package com.nj.baijiayun.module_course.bean.wx;

import android.text.TextUtils;

public class CourseChapterInfoBean {

    private CourseChapterInfo info;

    private long server_time;//服务器上报时间
    private long function_time;//播放/暂停/播放完成/退出 操作产生的时间


    /**
     * Returns period_id, so the current chapter id here is the period's id.
     */
    public int getCurrentChapterId() {
        if (info != null) {
            return info.period_id;
        }
        return 0;
    }

    /**
     * Returns parent_id; 0 comes back both when info is missing and when parent_id itself is 0, so
     * callers cannot tell these apart.
     */
    public int getCurrentCollectionId() {
        if (info != null) {
            return info.parent_id;
        }
        return 0;
    }

    public int getCurrentCourseId() {
        if (info != null) {
            return info.course_id;
        }
        return 0;
    }

    /**
     * True only when has_video is 1 and a video object exists; a flag of 1 with a null video still
     * gives false, so getVideoInfo is non-null whenever this is true.
     */
    public boolean hasVideo() {
        return info != null && info.has_video == 1 && info.video != null;
    }

    public boolean hasAudio() {
        return info != null && info.has_audio == 1 && info.audio != null;
    }

    /**
     * Text counts only when has_imageText is 1 and imageText is neither null nor empty, since
     * TextUtils.isEmpty tests both.
     */
    public boolean hasText() {
        return info != null && info.has_imageText == 1 && !TextUtils.isEmpty(info.imageText);
    }

    public String studyCount() {
        return info != null ? info.study_count : "";
    }


    public VideoInfo getVideoInfo() {
        if (info != null) {
            return info.video;
        }
        return null;
    }

    public VideoInfo getAudioInfo() {
        if (info != null) {
            return info.audio;
        }
        return null;
    }

    /**
     * The empty-string default applies only without info; with info present, a null imageText is
     * returned as null.
     */
    public String getContentText() {
        if (info != null) {
            return info.imageText;
        }
        return "";
    }

    public String getPeriodTitle() {
        if (info != null) {
            return info.period_title;
        }
        return "";
    }

    public String getChapterTitle() {
        if (info != null) {
            return info.chapter_title;
        }
        return "";
    }

    public int getCourseType() {
        if (info != null) {
            return info.course_type;
        }
        return 0;
    }

    public int getCourseStage() {
        if (info != null) {
            return info.course_stage;
        }
        return 0;
    }

    public int isTodayStudy() {
        if (info != null) {
            return info.is_today_study;
        }
        return 0;
    }

    public String getCover() {
        return info != null ? info.h5_img : "";
    }

    /**
     * Any work_status above 0 counts as having work, while workFinished needs exactly 1; a status
     * of 2 gives hasWork true but workFinished false.
     */
    public boolean hasWork() {
        return info != null && info.work_status > 0;
    }

    public boolean workFinished() {
        return info != null && info.work_status == 1;
    }

    public boolean isRestart() {
        return (info != null && info.is_restart == 1);
    }

    public String getPath() {
        return info != null ? info.work_path : "";
    }

    public String getPathV1() {
        return info != null ? info.work_path_v1 : "";
    }

    public String getUserName() {
        return info != null ? info.work_username : "";
    }

    public String getCoverImg() {
        return info != null ? info.cover_img : "";
    }

    public String getAudioPath() {
        return info != null ? info.audio_path : "";
    }

    public class CourseChapterInfo {
        private int period_id;
        private int parent_id;
        private int course_id;
        private String period_title;
        private String chapter_title;
        private String h5_img;
        private String study_count;

        private int has_video;
        private int has_audio;
        private int has_imageText;
        private VideoInfo video;
        private VideoInfo audio;
        private String imageText;
        private int course_type;
        private int course_stage;
        private int is_today_study;

        private int work_status;//是否有提交，1已提交 0，未提交
        private String work_path;//图片作品
        private String work_path_v1;//图片作品
        private String work_username;

        private String cover_img;
        private String audio_path;

        private int is_restart;//1  可再提交  0 不可再提交
    }

    /**
     * Playback details for one media item; besides the video id and token it carries an accessKey,
     * secret and region, and source is an int here.
     */
    public class VideoInfo {
        private String video_id;
        private String token;
        private int source;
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
            return accessKey;
        }

        public String getSecret() {
            return secret;
        }

        public String getRegion() {
            return region;
        }
    }
}
