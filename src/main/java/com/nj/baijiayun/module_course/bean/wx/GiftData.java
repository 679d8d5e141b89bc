/*
 * Holds a list of gift entries and carries it through Android Parcels. writeToParcel writes the
 * list with writeList. Both the Parcel constructor used by CREATOR and readFromParcel read it back
 * into a fresh ArrayList with GiftBean's class loader, so after a read info is never null.
 */
package com.nj.baijiayun.module_course.bean.wx;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GiftData implements Parcelable {

    private List<GiftBean> info;

    public List<GiftBean> getInfo() {
        return info;
    }

    public GiftData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.info);
    }

    /**
     * Replaces the current list instead of appending, so reading twice keeps only the second list.
     */
    public void readFromParcel(Parcel source) {
        this.info = new ArrayList<GiftBean>();
        source.readList(this.info, GiftBean.class.getClassLoader());
    }

    protected GiftData(Parcel in) {
        this.info = new ArrayList<GiftBean>();
        in.readList(this.info, GiftBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GiftData> CREATOR = new Parcelable.Creator<GiftData>() {
        @Override
        public GiftData createFromParcel(Parcel source) {
            return new GiftData(source);
        }

        @Override
        public GiftData[] newArray(int size) {
            return new GiftData[size];
        }
    };

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("GiftData{");
        sb.append("info=").append(info);
        sb.append('}');
        return sb.toString();
    }
}
