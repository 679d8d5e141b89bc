/*
 * Describes a teacher whose name, avatar, level and id can arrive under different JSON keys; the
 * getters pick whichever value is filled in.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class PublicTeacherBean {
    @SerializedName("teacher_name")
    private String name;
    private String avatar;
    @SerializedName("teacher_avatar")
    private String teacherAvatar;
    @SerializedName("level_name")
    private String levelName;
    private int id;
    @SerializedName("teacher_id")
    private int teacherId;
    private String introduction;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prefers avatar; if it is null or empty, falls back to teacherAvatar, which may itself be
     * null.
     */
    public String getAvatar() {
        if (avatar != null && avatar.length() > 0) return avatar;
        return teacherAvatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Treats 0 as unset: teacherId 0 with id 42 returns 42, while teacherId 7 returns 7.
     */
    public int getTeacherId() {
        return teacherId == 0 ? id : teacherId;
    }

    /**
     * Never returns null: a missing level name becomes an empty string.
     */
    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public String getIntroduction() {
        return introduction;
    }
}
