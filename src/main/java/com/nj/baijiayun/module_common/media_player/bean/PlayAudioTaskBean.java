/*
 * Mutable state for one audio upload task: a timestamp, upload and pause flags, the audio key and
 * a stored duration.
 */
package com.nj.baijiayun.module_common.media_player.bean;

public class PlayAudioTaskBean {

    /**
     * 用于标识唯一任务下的多次请求，、
     */
    public long timestamp;

    /**
     * 是否已上传发送上传请求
     */
    public boolean isUpload = false;

    /**
     * 用于上传到接口
     */
    public String audioKey;

    /**
     * 到最后一次存储进度的时间点，存到本地的是用户一次失败后需要重新上传的进度
     */
    public long duration = 0;
    /**
     * 是否已经暂停了
     */
    public boolean isPause = false;

}
