/*
 * Carries one chapter's detail as two time stamps kept as strings, plus a nested info object. That
 * object holds the period and chapter titles, the course id, which media exist, the text body, and
 * playback data for video and audio. Every field has a plain getter and setter that store and
 * return values unchanged. Nothing here checks that a has_ flag agrees with the media object it
 * describes.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class CourseChapterDetailBean {

    /**
     * Null until setInfo is called or the field is filled directly; getInfo returns it as is.
     */
    public CourseChapterDetailInfo info;


    public String server_time;//服务器上报时间
    public String function_time;//播放/暂停/播放完成/退出 操作产生的时间

    public CourseChapterDetailInfo getInfo() {
        return info;
    }

    public void setInfo(CourseChapterDetailInfo info) {
        this.info = info;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public String getFunction_time() {
        return function_time;
    }

    public void setFunction_time(String function_time) {
        this.function_time = function_time;
    }

    /**
     * Period and chapter data for the detail; has_video, has_audio and has_imageText are ints
     * rather than booleans and are stored apart from the video, audio and imageText values they
     * refer to.
     */
    private class CourseChapterDetailInfo {

        public int period_id;
        public String period_title;
        public String chapter_title;
        public int course_id;
        public int has_video;
        public int has_audio;
        public int has_imageText;
        /**
         * Text body of the chapter, set independently of has_imageText, so either can change
         * without the other.
         */
        public String imageText;
        /**
         * Video and audio share the PlayBean shape, so the same source, video_id and token fields
         * serve both media.
         */
        public PlayBean video;
        public PlayBean audio;

        public int getPeriod_id() {
            return period_id;
        }

        public void setPeriod_id(int period_id) {
            this.period_id = period_id;
        }

        public String getPeriod_title() {
            return period_title;
        }

        public void setPeriod_title(String period_title) {
            this.period_title = period_title;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getHas_video() {
            return has_video;
        }

        public void setHas_video(int has_video) {
            this.has_video = has_video;
        }

        public int getHas_audio() {
            return has_audio;
        }

        public void setHas_audio(int has_audio) {
            this.has_audio = has_audio;
        }

        public int getHas_imageText() {
            return has_imageText;
        }

        public void setHas_imageText(int has_imageText) {
            this.has_imageText = has_imageText;
        }

        public String getImageText() {
            return imageText;
        }

        public void setImageText(String imageText) {
            this.imageText = imageText;
        }

        public PlayBean getVideo() {
            return video;
        }

        public void setVideo(PlayBean video) {
            this.video = video;
        }

        public PlayBean getAudio() {
            return audio;
        }

        public void setAudio(PlayBean audio) {
            this.audio = audio;
        }
    }

    /**
     * Three plain strings for one media item, namely source, video_id and token, each with a
     * getter and setter that store and return the value unchanged.
     */
    private class PlayBean {
        public String source;
        public String video_id;
        public String token;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

    }
}
