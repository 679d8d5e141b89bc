/*
 * Records one learning session for a media chapter: the business type and ids, a title, an audio
 * key and a finished flag. Both constructors stamp startLearnTime when the object is built, so the
 * start time is fixed at creation and not when the record is later used.
 */
package com.nj.baijiayun.module_common.media_player.bean;

public class SaveBookPackBean {

    /**
     * 业务类型:100:音书;101:有声;102:旁听课;103:电子书;104:笔记',105:快看
     */
    public String business_type;
    /**
     * 业务ID
     */
    public String business_id;
    /**
     * 音书id
     */
    public String collection_id;
    /**
     * 媒体ID
     */
    public String chapter_id;

    public String title;
    public long startLearnTime;
    /**
     * 用于上传到接口
     */
    public String audio_key;

    public boolean isFinish = false;

    public SaveBookPackBean(String business_type, String business_id, String collection_id, String chapter_id, String title, String audio_key) {
        this.business_type = business_type;
        this.business_id = business_id;
        this.collection_id = collection_id;
        this.chapter_id = chapter_id;
        this.title = title;
        this.audio_key = audio_key;
        // Uses milliseconds since the epoch, unlike the second-based progress fields in
        // CommonInfoBean.
        startLearnTime=System.currentTimeMillis();
    }
    public SaveBookPackBean(String business_type, String business_id, String collection_id, String chapter_id, String title, String audio_key,boolean isFinish) {
        this.business_type = business_type;
        this.business_id = business_id;
        this.collection_id = collection_id;
        this.chapter_id = chapter_id;
        this.title = title;
        this.audio_key = audio_key;
        // Only this constructor can set isFinish; the six-argument one leaves it false.
        this.isFinish=isFinish;
        startLearnTime=System.currentTimeMillis();
    }
}
