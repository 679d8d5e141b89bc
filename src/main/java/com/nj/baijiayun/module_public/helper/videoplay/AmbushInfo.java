/*
 * Carries a playback window (start_play and end_play) and a teacher id and name as one value that
 * Android can pass through a Parcel. Fields are filled through plain setters and read back through
 * getters. writeToParcel and the Parcel constructor move the four fields in one fixed order, and
 * CREATOR is what the platform calls to rebuild an instance or allocate an array of them.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import android.os.Parcel;
import android.os.Parcelable;

public class AmbushInfo implements Parcelable {
    private long start_play;
    private long end_play;
    private String teacher_id;
    private String teacher_name;

    public long getStart_play() {
        return start_play;
    }

    public long getEnd_play() {
        return end_play;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setStart_play(long start_play) {
        this.start_play = start_play;
    }

    public void setEnd_play(long end_play) {
        this.end_play = end_play;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as 'null'.
        final StringBuffer sb = new StringBuffer("AmbushInfo{");
        sb.append("start_play=").append(start_play);
        sb.append(", end_play=").append(end_play);
        sb.append(", teacher_id='").append(teacher_id).append('\'');
        sb.append(", teacher_name='").append(teacher_name).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public AmbushInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, two longs then two strings; the Parcel constructor must
        // read in exactly this order or values land in the wrong fields.
        dest.writeLong(this.start_play);
        dest.writeLong(this.end_play);
        dest.writeString(this.teacher_id);
        dest.writeString(this.teacher_name);
    }

    /**
     * Reads back in the same order writeToParcel wrote. A string that was null when written comes
     * back null.
     */
    protected AmbushInfo(Parcel in) {
        this.start_play = in.readLong();
        this.end_play = in.readLong();
        this.teacher_id = in.readString();
        this.teacher_name = in.readString();
    }

    public static final Parcelable.Creator<AmbushInfo> CREATOR = new Parcelable.Creator<AmbushInfo>() {
        @Override
        public AmbushInfo createFromParcel(Parcel source) {
            return new AmbushInfo(source);
        }

        @Override
        public AmbushInfo[] newArray(int size) {
            return new AmbushInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
