/*
 * Describes one lesson period with its chapter, course and period ids, room video id, start and
 * end times, and several numeric status codes. Most fields have a plain getter and setter. Three
 * helpers turn codes into booleans: hasPlayBack and isSelfLive compare an int with 1, and isOpen
 * compares the string is_open with "1". Start, end and live times are kept as strings, so any date
 * arithmetic has to parse them first.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicPeriodBean {
    private int chapter_id;
    private String chapter_title;
    /**
     * Both ids default to 0 until set, so 0 cannot be told apart from an unset id.
     */
    private int course_id, periods_id;
    private String room_video_id;
    private String start_play_date; // 课程开始时间 （时间戳）
    private String end_play_date;   // 课程结束时间 （时间戳）
    private int course_type; // 课程类型：暂时分为直播和录播
    private String course_title; // 公开课名字
    private int is_play_back; // 是否可以回看，1.可以回看 2.不可以回看
    private int live_status;//直播状态，0.未开播 1直播中 2.已结束
    private int course_stage;//如果是课程 1:试听课，2：正式课
    private int period_type;  // 课程类型   1--课程，2--公开课， 3--大纲
    /**
     * Unlike the int codes around it, this flag is a String, which is why isOpen compares it as
     * text.
     */
    private String is_open; // 是否开放权限：1--开启；2--未开启
    private int is_self_live; // 是否有自己直播间：1--是，其余--否
    private int course_flag; // 公开课标识：1.每日技巧  2.答疑解惑
    private String cover_img; // 封面图
    private String live_time; // 开播时间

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

    public String getRoom_video_id() {
        return room_video_id;
    }

    public void setRoom_video_id(String room_video_id) {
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

    /**
     * True only for 1; 2, the default 0 or any other value all mean playback is not offered.
     */
    public boolean hasPlayBack() {
        return is_play_back == 1;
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

    /**
     * Puts the literal first, so a null is_open yields false instead of throwing; "1" is the only
     * value that counts as open.
     */
    public boolean isOpen() {
        return "1".equals(is_open);
    }

    public void setPeriod_type(int period_type) {
        this.period_type = period_type;
    }

    public int getIs_self_live() {
        return is_self_live;
    }

    /**
     * The default 0 gives false, as does any value other than 1.
     */
    public boolean isSelfLive() {
        return is_self_live == 1;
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
