/*
 * Carries one learning-progress record between Android components through a Parcel, and prints
 * itself as JSON through Gson. It holds string business-type codes, ids, and progress values
 * counted in seconds. writeToParcel and the protected Parcel constructor must handle the same nine
 * fields in the same order. CREATOR is what Android calls to rebuild the object from a Parcel.
 */
package com.nj.baijiayun.module_common.media_player.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 描述：上传学习进度用的通用bean
 */
public class CommonInfoBean implements Parcelable{
    /**
     * 音书
     */
    public static final String TING_SHU = "100";
    /**
     * 有声书
     */
    public static final String YOU_SHEN_SHU = "101";
    /**
     * 旁听课
     */
    public static final String PLAN = "102";
    /**
     * 电子书
     */
    public static final String EBOOK = "103";
    /**
     * 笔记
     */
    public static final String NOTE = "104";
    /**
     * 快看
     */
    public static final String KUAIKAN = "105";

    /**
     * 清单
     */
    public static final String BOOK_LIST = "106";


    /**
     * 业务类型:100:音书;101:有声;102:旁听课;103:电子书;104:笔记;105:快看;106:清单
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
    /**
     * 学习时长 传秒
     */
    public String time_length;
    /**
     * 初始化进度 传秒
     */
    public long start_progress;
    /**
     * 目前播放位置所在进度 传秒
     */
    public long learning_progress;
    /**
     * 总进度 传秒
     */
    public long total_progress;
    /**
     * 是否完成  0否  1是
     */
    public String is_finished;

    /**
     * Leaves every field null or zero; the public fields are then set directly.
     */
    public CommonInfoBean(){

    }

    @Override
    public String toString() {
        // Builds a new Gson on every call; Gson skips static fields by default, so only the nine
        // instance fields appear.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flag is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel layout: the constructor must read strings and longs back in
        // exactly this order, or values land in the wrong fields.
        dest.writeString(this.business_type);
        dest.writeString(this.business_id);
        dest.writeString(this.collection_id);
        dest.writeString(this.chapter_id);
        dest.writeString(this.time_length);
        dest.writeLong(this.start_progress);
        dest.writeLong(this.learning_progress);
        dest.writeLong(this.total_progress);
        dest.writeString(this.is_finished);
    }

    /**
     * Mirrors writeToParcel field by field, so any added field must be written and read at the
     * same position in both.
     */
    protected CommonInfoBean(Parcel in) {
        this.business_type = in.readString();
        this.business_id = in.readString();
        this.collection_id = in.readString();
        this.chapter_id = in.readString();
        this.time_length = in.readString();
        this.start_progress = in.readLong();
        this.learning_progress = in.readLong();
        this.total_progress = in.readLong();
        this.is_finished = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel, delegating to the
     * protected constructor.
     */
    public static final Creator<CommonInfoBean> CREATOR = new Creator<CommonInfoBean>() {
        @Override
        public CommonInfoBean createFromParcel(Parcel source) {
            return new CommonInfoBean(source);
        }

        @Override
        public CommonInfoBean[] newArray(int size) {
            return new CommonInfoBean[size];
        }
    };
}
