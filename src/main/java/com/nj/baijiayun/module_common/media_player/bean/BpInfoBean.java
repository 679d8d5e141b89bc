/*
 * One audio entry of the play list: its key (entries without one are dropped from the list), the
 * plan it belongs to, and its length as "m:s" text.
 */
package com.nj.baijiayun.module_common.media_player.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BpInfoBean implements Parcelable {
    public String audio_key;
    public String plan_id;
    public String media_time;

    public static final Creator<BpInfoBean> CREATOR = new Creator<BpInfoBean>() {
        @Override
        public BpInfoBean createFromParcel(Parcel in) {
            return new BpInfoBean(in);
        }

        @Override
        public BpInfoBean[] newArray(int size) {
            return new BpInfoBean[size];
        }
    };

    public BpInfoBean() {
    }

    protected BpInfoBean(Parcel in) {
        audio_key = in.readString();
        plan_id = in.readString();
        media_time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audio_key);
        dest.writeString(plan_id);
        dest.writeString(media_time);
    }
}
