/*
 * A course as its detail page shows it: the list fields of PublicCourseBean plus the page's own,
 * namely the bought/joined/free/favourite flags (1 is yes), places (limit, left, activity quota),
 * sign-ups, the face course's address and sign-up end (seconds), the detail and notes HTML, the
 * stage a live course is in, the seconds left on a discount, the top image, and for a system
 * course the number of courses it holds and its tag.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class PublicCourseDetailBean extends PublicCourseBean {
    @SerializedName("activity_quota")
    private int activityQuota;
    private String address;
    @SerializedName("face_course_sign_up_end_time")
    private long faceCourseSignUpEndTime;
    private int stock;
    @SerializedName("store_num")
    private int storeNum;
    @SerializedName("is_collect")
    private int isCollect;
    @SerializedName("is_show_store")
    private int isShowStore;
    @SerializedName("sys_course_tag")
    private String sysCourseTag;
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("article_info")
    private String articleInfo;
    @SerializedName("course_details")
    private String courseDetails;
    @SerializedName("course_stage")
    private int courseStage;
    @SerializedName("discount_remaining_time")
    private long discountRemainingTime;
    @SerializedName("register_num")
    private int registerNum;
    @SerializedName("is_join_study")
    private int isJoinStudy;
    @SerializedName("h5_img")
    private String h5Img;
    @SerializedName("course_menu_count")
    private int courseMenuCount;

    public int getActivityQuota() {
        return activityQuota;
    }

    public String getAddress() {
        return address;
    }

    public long getFaceCourseSignUpEndTime() {
        return faceCourseSignUpEndTime;
    }

    public int getStock() {
        return stock;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public boolean isCollect() {
        return isCollect == 1;
    }

    public boolean isShowStore() {
        return isShowStore == 1;
    }

    public String getSysCourseTag() {
        return sysCourseTag;
    }

    public boolean isFree() {
        return isFree == 1;
    }

    public String getArticleInfo() {
        return articleInfo;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public int getCourseStage() {
        return courseStage;
    }

    public long getDiscountRemainingTime() {
        return discountRemainingTime;
    }

    public int getRegisterNum() {
        return registerNum;
    }

    public boolean isBuy() {
        return isHasBuy();
    }

    public boolean isJoinStudy() {
        return isJoinStudy == 1;
    }

    /**
     * Bought, or joined for free: either way the learning page opens.
     */
    public boolean isBuyOrAddJoin() {
        return isBuy() || isJoinStudy();
    }

    public String getH5Img() {
        return h5Img;
    }

    public int getCourseMenuCount() {
        return courseMenuCount;
    }
}
