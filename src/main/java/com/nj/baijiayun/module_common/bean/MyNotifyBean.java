/*
 * A push message as it travels inside the notification's launch intent: the link to open (ext),
 * the analytics properties of the click (sded, JSON), and the notification's header and title.
 */
package com.nj.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyNotifyBean implements Parcelable {
    public String ext;
    public String sded;
    public String push_header;
    public String push_title;

    public static final Creator<MyNotifyBean> CREATOR = new Creator<MyNotifyBean>() {
        @Override
        public MyNotifyBean createFromParcel(Parcel in) {
            return new MyNotifyBean(in);
        }

        @Override
        public MyNotifyBean[] newArray(int size) {
            return new MyNotifyBean[size];
        }
    };

    public MyNotifyBean() {
    }

    protected MyNotifyBean(Parcel in) {
        ext = in.readString();
        sded = in.readString();
        push_header = in.readString();
        push_title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ext);
        dest.writeString(sded);
        dest.writeString(push_header);
        dest.writeString(push_title);
    }

    @Override
    public String toString() {
        return "MyNotifyBean{ext='" + ext + "', sded='" + sded + "', push_header='" + push_header
                + "', push_title='" + push_title + "'}";
    }
}
