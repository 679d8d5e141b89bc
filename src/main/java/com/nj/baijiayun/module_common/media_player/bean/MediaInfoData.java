/*
 * Groups the OSS token, display info, video and audio details of one media item.
 */
package com.nj.baijiayun.module_common.media_player.bean;

/**
 * 描述：媒体内容实体
 */
public class MediaInfoData {

    public MediaOssTaken oss_token;//token参数
    public MediaViewInfo media_view_info;//audioViewInfo 对象
    public VideoInfoData video_info;//视频信息
    public AudioInfoData audio_info;//音频信息
    public String is_buy = "1";//是否购买 0否 1是

}
