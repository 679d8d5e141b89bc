/*
 * Course record with price, cover, teacher and purchase addresses. discount_end_time is stored as
 * received, while serverTime must be set afterwards through setServerTime. Only after that does
 * getDiscount_end_time return the time remaining rather than the raw end. toString lists the raw
 * fields.
 */
package com.example.module_live.bean;

public class CourseBean {

    private int course_id;
    private String course_title;
    private int course_type;
    private int course_price;
    private String start_play_date;
    private int underlined_price;
    private String cover_img;
    /**
     * 总期数
     */
    private String section_num;
    private String teacher_name;
    private long discount_end_time;
    /**
     * Not filled alongside the other fields and not printed by toString; it stays zero until
     * setServerTime is called.
     */
    private long serverTime;
    private String pc_buy_address;
    private String h5_buy_address;

    public String getStart_play_date() {
        return start_play_date;
    }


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

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getSection_num() {
        return section_num;
    }

    /**
     * Returns the gap between the discount end and the server time; for example, an end of 1000
     * and a server time of 400 give 600. If setServerTime was never called, the raw end time comes
     * back unchanged. An end already passed yields a negative value.
     */
    public long getDiscount_end_time() {
        return discount_end_time - serverTime;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getPc_buy_address() {
        return pc_buy_address;
    }

    public String getH5_buy_address() {
        return h5_buy_address;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("CourseBean{");
        sb.append("course_id=").append(course_id);
        sb.append(", course_title='").append(course_title).append('\'');
        sb.append(", course_type=").append(course_type);
        sb.append(", course_price=").append(course_price);
        sb.append(", underlined_price=").append(underlined_price);
        sb.append(", start_play_date='").append(start_play_date).append('\'');
        sb.append(", cover_img='").append(cover_img).append('\'');
        sb.append(", section_num='").append(section_num).append('\'');
        // Prints the stored end time, not the difference that the getter returns, and serverTime
        // is left out.
        sb.append(", discount_end_time='").append(discount_end_time).append('\'');
        sb.append(", teacher_name='").append(teacher_name).append('\'');
        sb.append(", pc_buy_address='").append(pc_buy_address).append('\'');
        sb.append(", h5_buy_address='").append(h5_buy_address).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
