/*
 * One course of the catalogue and of the home channels: id, title, type, the lesson a public
 * course plays, prices, the vip/coupon/bought flags (1 is yes), the discount, periods, the play
 * dates in seconds, sales, teachers and cover.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills each field from the JSON key in its SerializedName, or from the field's own name
 * where there is none. The int flags below become booleans by comparing with 1, so 0, a missing
 * key (int default 0) or any other value such as 2 all read as no.
 */
public class PublicCourseBean {
    private int id;
    private String title;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("play_id")
    private int playId;
    /**
     * Both prices stay strings exactly as the server sent them; no arithmetic is done on them
     * here.
     */
    private String price;
    @SerializedName("underlined_price")
    private String underlinedPrice;
    @SerializedName("is_vip")
    private int isVip;
    @SerializedName("is_has_coupon")
    private int isHasCoupon;
    @SerializedName("is_buy")
    private int isBuy;
    private int discount;
    @SerializedName("total_periods")
    private int totalPeriods;
    @SerializedName("start_play_date")
    private long startPlayDate;
    @SerializedName("end_play_date")
    private long endPlayDate;
    @SerializedName("sales_num")
    private int salesNum;
    /**
     * With no SerializedName, this list is matched by the key teacher_list itself, and it stays
     * null when the key is absent.
     */
    private List<PublicTeacherBean> teacher_list;
    @SerializedName("cover_img")
    private String coverImg;
    @SerializedName("real_course_num")
    private int realCourseNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getPlayId() {
        return playId;
    }

    public String getPrice() {
        return price;
    }

    public String getUnderlinedPrice() {
        return underlinedPrice;
    }

    /**
     * For example, is_vip 1 gives true, while is_vip 0 or 2 gives false.
     */
    public boolean isVipCourse() {
        return isVip == 1;
    }

    public boolean isHasCoupon() {
        return isHasCoupon == 1;
    }

    public boolean isHasBuy() {
        return isBuy == 1;
    }

    public int getDiscount() {
        return discount;
    }

    public int getTotalPeriods() {
        return totalPeriods;
    }

    public long getStartPlayDate() {
        return startPlayDate;
    }

    public long getEndPlayDate() {
        return endPlayDate;
    }

    public int getSalesNum() {
        return salesNum;
    }

    /**
     * Both getters return the same list reference, so a change made through one is seen through
     * the other.
     */
    public List<PublicTeacherBean> getTeacherList() {
        return teacher_list;
    }

    public List<PublicTeacherBean> getTeacher_list() {
        return teacher_list;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getRealCourseNum() {
        return realCourseNum;
    }
}
