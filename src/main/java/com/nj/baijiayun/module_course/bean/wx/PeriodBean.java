/*
 * Holds one period entry: course, period, chapter and replay-video ids, titles, a cover image,
 * play and live times as strings, and several int status fields. Every field has a getter and a
 * setter that store and return it unchanged, with no checks, defaults or derived values.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class PeriodBean {

    /**
     * The course, period, replay-video and chapter ids are separate ints; periods_id and
     * chapter_id are distinct fields and neither is derived from the other.
     */
    private int course_id;
    private int periods_id;
    private int room_video_id;
    private int chapter_id;
    private int course_type;
    /**
     * Play dates and live time are stored as strings, unlike the int times in NewSectionBean, so
     * any parsing happens in the caller.
     */
    private String start_play_date;
    private String end_play_date;
    private String live_time;
    private String chapter_title;
    private String course_title;
    /**
     * is_play_back, live_status, is_self_live and course_flag are plain ints with no boolean
     * helpers; callers compare the returned values directly.
     */
    private int is_play_back;
    private int live_status;
    private int course_stage;
    /**
     * period_type is an int like NewSectionBean's periodType; its values are not interpreted here.
     */
    private int period_type;
    private int is_self_live;
    private String cover_img;
    private int course_flag;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getPeriods_id() {
        return periods_id;
    }

    public void setPeriods_id(int periods_id) {
        this.periods_id = periods_id;
    }

    public int getRoom_video_id() {
        return room_video_id;
    }

    public void setRoom_video_id(int room_video_id) {
        this.room_video_id = room_video_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getStart_play_date() {
        return start_play_date;
    }

    public void setStart_play_date(String start_play_date) {
        this.start_play_date = start_play_date;
    }

    public String getEnd_play_date() {
        return end_play_date;
    }

    public void setEnd_play_date(String end_play_date) {
        this.end_play_date = end_play_date;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }


    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public int getIs_play_back() {
        return is_play_back;
    }

    public void setIs_play_back(int is_play_back) {
        this.is_play_back = is_play_back;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getCourse_stage() {
        return course_stage;
    }

    public void setCourse_stage(int course_stage) {
        this.course_stage = course_stage;
    }

    public int getPeriod_type() {
        return period_type;
    }

    public void setPeriod_type(int period_type) {
        this.period_type = period_type;
    }

    public int getIs_self_live() {
        return is_self_live;
    }

    public void setIs_self_live(int is_self_live) {
        this.is_self_live = is_self_live;
    }

    public int getCourse_flag() {
        return course_flag;
    }

    public void setCourse_flag(int course_flag) {
        this.course_flag = course_flag;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }


}
