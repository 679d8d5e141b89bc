/*
 * One banner of the home carousel: its image, where a tap leads (a JumpHelper link type with its
 * content, or the course id when the user has bought the course) and its analytics event.
 */
package com.nj.baijiayun.module_main.bean;

public class NewBannerBean {
    private String banner_img;
    private int link_type;
    private String link_content;
    private int is_buy;
    private int course_type;
    private String sdet;
    private String sded;

    public String getBannerImg() {
        return banner_img;
    }

    public int getLinkType() {
        return link_type;
    }

    public String getLinkContent() {
        return link_content;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    public int getCourseType() {
        return course_type;
    }

    public String getSdet() {
        return sdet;
    }

    public String getSded() {
        return sded;
    }
}
