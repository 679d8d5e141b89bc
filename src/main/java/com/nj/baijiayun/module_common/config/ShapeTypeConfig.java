/*
 * Share and sign-in targets, passed to JPushHelper as the platform names: WeChat chat (WX) and
 * WeChat moments (WXP).
 */
package com.nj.baijiayun.module_common.config;

public class ShapeTypeConfig {
    public static final String WX = "Wechat";
    public static final String WXP = "WechatMoments";
}
