/*
 * Describes one course for display in lists: identifiers, title, prices, cover, dates, teachers
 * and tags, plus yes/no flags stored as strings. The boolean helpers turn each string flag into
 * true only for the exact text "1", so callers never compare strings themselves. Two further
 * booleans, isHide and isStudyPage, are not tied to any other field: they start false and change
 * only through their own setters. This lets the code that builds a course list mark an item as
 * hidden, or as shown in study-page search, without touching the course data.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class CourseInfo {
    private int course_id;
    private String course_title;
    private String course_price;
    private int course_type;
    private String course_menu_count;
    private List<CourseTagInfo> course_tag_info;
    private int start_live;
    private String course_underlined_price;
    private String course_flag;
    private String course_cover_img;
    private int course_stage;
    /**
     * Each flag here is text rather than a number; null, an empty string or any value other than
     * "1" reads as false in the matching boolean method.
     */
    private String is_start, is_self_live, is_buy, is_has_coupon, is_discounts;
    private List<PublicTeacherBean> teacher_info;
    private String start_play_date;//课程开始日期
    private String end_play_date;//课程结束日期
    private String course_price_tag;
    private String registration_count;//几人报名
    private String start_play_date_tag;
    /**
     * is_free is read only through isFree, where "1" gives true; sdet and sded are returned
     * unchanged by their getters.
     */
    private String is_free, sdet, sded;
    private String son_course_num;
    /**
     * Both flags default to false and change only through setHide and setStudyPage.
     */
    private boolean isHide = false, isStudyPage = false;

    public String getSdet() {
        return sdet;
    }

    public String getSded() {
        return sded;
    }

    public String getSon_course_num() {
        return son_course_num;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }


    public void setCourse_menu_count(String course_menu_count) {
        this.course_menu_count = course_menu_count;
    }

    public void setCourse_tag_info(List<CourseTagInfo> course_tag_info) {
        this.course_tag_info = course_tag_info;
    }

    public int getStart_live() {
        return start_live;
    }

    public void setCourse_underlined_price(String course_underlined_price) {
        this.course_underlined_price = course_underlined_price;
    }

    public void setCourse_flag(String course_flag) {
        this.course_flag = course_flag;
    }

    public void setCourse_cover_img(String course_cover_img) {
        this.course_cover_img = course_cover_img;
    }


    public void setCourse_stage(int course_stage) {
        this.course_stage = course_stage;
    }

    public void setIs_start(String is_start) {
        this.is_start = is_start;
    }

    public void setIs_self_live(String is_self_live) {
        this.is_self_live = is_self_live;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_has_coupon(String is_has_coupon) {
        this.is_has_coupon = is_has_coupon;
    }

    public void setIs_discounts(String is_discounts) {
        this.is_discounts = is_discounts;
    }

    public void setTeacher_info(List<PublicTeacherBean> teacher_info) {
        this.teacher_info = teacher_info;
    }

    public void setStart_play_date(String start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setEnd_play_date(String end_play_date) {
        this.end_play_date = end_play_date;
    }

    public void setCourse_price_tag(String course_price_tag) {
        this.course_price_tag = course_price_tag;
    }

    public void setRegistration_count(String registration_count) {
        this.registration_count = registration_count;
    }

    public void setStart_play_date_tag(String start_play_date_tag) {
        this.start_play_date_tag = start_play_date_tag;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCourse_price() {
        return course_price;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCourse_menu_count() {
        return course_menu_count;
    }

    public List<CourseTagInfo> getCourse_tag_info() {
        return course_tag_info;
    }


    public String getCourse_underlined_price() {
        return course_underlined_price;
    }

    public String getCourse_flag() {
        return course_flag;
    }

    public String getCourse_cover_img() {
        return course_cover_img;
    }


    public int getCourse_stage() {
        return course_stage;
    }

    public String getIs_start() {
        return is_start;
    }

    /**
     * True only when is_start is exactly "1"; "0", "" or null all give false. Putting the literal
     * first means a null field returns false instead of throwing.
     */
    public boolean isLiving() {
        return "1".equals(is_start);
    }

    /**
     * Same rule as isLiving, applied to is_free: only "1" counts as free.
     */
    public boolean isFree() {
        return "1".equals(is_free);
    }

    public String getIs_self_live() {
        return is_self_live;
    }

    public String getIs_buy() {
        return is_buy;
    }

    /**
     * Reads the same is_buy field as getIs_buy but returns a boolean: "1" gives true, anything
     * else, including null, gives false.
     */
    public boolean isBuy() {
        return "1".equals(is_buy);
    }

    public String getIs_has_coupon() {
        return is_has_coupon;
    }

    /**
     * True only for "1" in is_has_coupon; a null value is treated as no coupon.
     */
    public boolean hasCoupon() {
        return "1".equals(is_has_coupon);
    }

    public String getIs_discounts() {
        return is_discounts;
    }

    /**
     * True only when is_discounts is exactly "1".
     */
    public boolean isDiscounts() {
        return "1".equals(is_discounts);
    }

    /**
     * Returns the teacher_info list itself, so changes made to it show in this object; it is null
     * until set.
     */
    public List<PublicTeacherBean> getTeachers_info() {
        return teacher_info;
    }

    public String getStart_play_date() {
        return start_play_date;
    }

    public String getEnd_play_date() {
        return end_play_date;
    }

    public String getCourse_price_tag() {
        return course_price_tag;
    }

    public String getRegistration_count() {
        return registration_count;
    }

    public String getStart_play_date_tag() {
        return start_play_date_tag;
    }


    /**
     * 是否隐藏该item
     */
    public boolean isHide() {
        return isHide;
    }

    /**
     * Only records the flag; no other method in this class reads it, so the visible effect depends
     * on the caller that checks isHide.
     */
    public void setHide(boolean hide) {
        isHide = hide;
    }

    /**
     * 设置是否在学习页面搜索展示
     */
    public void setStudyPage(boolean studyPage) {
        isStudyPage = studyPage;
    }

    /**
     * Returns the flag last passed to setStudyPage, or false if it was never set.
     */
    public boolean isStudyPage() {
        return isStudyPage;
    }
}
