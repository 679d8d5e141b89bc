/*
 * One gift of a course: its name and the QR code picture that claims it.
 */
package com.nj.baijiayun.module_course.bean.wx;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftBean implements Parcelable {
    private String name;
    private String qrcode_url;

    public String getName() {
        return name;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    /**
     * Reads name then qrcode_url, the order writeToParcel writes them; both methods must change
     * together, or the two strings swap places.
     */
    protected GiftBean(Parcel in) {
        name = in.readString();
        qrcode_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(qrcode_url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only the two strings.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a GiftBean from a Parcel through the
     * protected constructor; newArray only sizes an empty array for the platform to fill.
     */
    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean(in);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };

    @Override
    public String toString() {
        return "GiftBean{name='" + name + "', qrcode_url='" + qrcode_url + "'}";
    }
}
