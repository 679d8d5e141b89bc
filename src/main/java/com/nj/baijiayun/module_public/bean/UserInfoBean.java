/*
 * The logged-in user: id, nickname, avatar and the mobile with its area code, which binding or
 * changing the phone updates before the info is saved again, and whether the user is a vip and
 * has set a password (1 is yes).
 */
package com.nj.baijiayun.module_public.bean;

public class UserInfoBean {
    private int id;
    private String nickname;
    private String avatar;
    private String mobile;
    private String area_code;
    private int is_vip;
    private int is_set_pwd;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isSetPwd() {
        return is_set_pwd == 1;
    }
}
