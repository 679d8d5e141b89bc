/*
 * Recommended-course record exposing its fields through getters only. It carries the same course
 * fields as CourseBean but without purchase addresses or a server-time offset.
 */
package com.example.module_live.bean;

public class RecommendCourseInfo {
    private int course_id;
    private String course_title;
    private int course_type;
    private int course_price;
    private int underlined_price;
    private String cover_img;
    /**
     * 总期数
     */
    private String section_num;
    private String teacher_name;
    /**
     * Kept as a string and returned unchanged, unlike CourseBean, which stores a long and
     * subtracts the server time.
     */
    private String discount_end_time;

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getCourse_price() {
        return course_price;
    }

    public int getUnderlined_price() {
        return underlined_price;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getSection_num() {
        return section_num;
    }

    public String getDiscount_end_time() {
        return discount_end_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
