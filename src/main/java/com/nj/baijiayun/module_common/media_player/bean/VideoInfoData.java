/*
 * Plain holder for a video item's id and URL strings.
 */
package com.nj.baijiayun.module_common.media_player.bean;

/**
 * 描述：视频实体
 */
public class VideoInfoData {
    public String video_id;

    public String video_url;
}
