/*
 * The user centre's header: the signed-in user's name, avatar and mobile, with the number of their
 * courses and coupons.
 */
package com.nj.baijiayun.module_main.bean.wx;

public class UserCenterBean {
    private String nickname;
    private String avatar;
    private String mobile;
    private int course_num;
    private int coupon_num;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getCourseNum() {
        return course_num;
    }

    public int getCouponNum() {
        return coupon_num;
    }
}
