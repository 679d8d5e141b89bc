/*
 * Plain holder for an audio item's id, key and URL strings.
 */
package com.nj.baijiayun.module_common.media_player.bean;

/**
 * 描述：音频实体
 */
public class AudioInfoData {

    public String audio_id;
    public String audio_key;
    public String audio_url;
}
