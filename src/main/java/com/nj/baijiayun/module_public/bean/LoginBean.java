/*
 * The answer to a login: the token later requests carry and the signed-in user's info. It is
 * handed whole to the account holder, which keeps both.
 */
package com.nj.baijiayun.module_public.bean;

public class LoginBean {
    private String token;
    private UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }
}
