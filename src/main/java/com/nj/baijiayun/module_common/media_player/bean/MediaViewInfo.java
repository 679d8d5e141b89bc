/*
 * Display data for a media page: title, cover, share link, duration and counts, all as strings,
 * with show_simple and pack_show as "0"/"1" switches.
 */
package com.nj.baijiayun.module_common.media_player.bean;

/**
 * 描述：效果View信息
 */
public class MediaViewInfo {

    public String title;
    public String cover;//封面
    public String share_url;//分享的地址
    public String media_time;//媒体时长
    public String comment_count;//评论数。
    public String show_simple;//1:试听 0:全部
    public String business_type;//业务类型:100:音书;101:有声;102:旁听课;103:电子书;104:笔记,

    public String pack_show;//=0，不显示打包出售按钮  =1，不显示单卖按钮
    public String plan_name;//微课标题（后台自定义标题）
}
