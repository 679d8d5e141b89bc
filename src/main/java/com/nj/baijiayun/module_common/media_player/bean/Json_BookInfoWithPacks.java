/*
 * Parcelable wrapper that moves a list of BpInfoBean items, a string list and a plan type between
 * Android components. The item list is written as a typed list and rebuilt with
 * BpInfoBean.CREATOR, so BpInfoBean must itself be Parcelable.
 */
package com.nj.baijiayun.module_common.media_player.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Json_BookInfoWithPacks implements Parcelable {
    public List<BpInfoBean> data;
    public List<String> check;
    public String plan_type;

    public static final Creator<Json_BookInfoWithPacks> CREATOR = new Creator<Json_BookInfoWithPacks>() {
        @Override
        public Json_BookInfoWithPacks createFromParcel(Parcel in) {
            return new Json_BookInfoWithPacks(in);
        }

        @Override
        public Json_BookInfoWithPacks[] newArray(int size) {
            return new Json_BookInfoWithPacks[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list, string-list and string writes must stay in the same order as the constructor's
        // reads.
        dest.writeTypedList(this.data);
        dest.writeStringList(this.check);
        dest.writeString(this.plan_type);
    }

    public Json_BookInfoWithPacks() {
    }

    protected Json_BookInfoWithPacks(Parcel in) {
        this.data = in.createTypedArrayList(BpInfoBean.CREATOR);
        this.check = in.createStringArrayList();
        this.plan_type = in.readString();
    }
}
