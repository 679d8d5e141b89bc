/*
 * Holds one course tag; Gson fills tag_id from the JSON key "id" and tag_name from "name", and
 * both are read-only afterwards.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class CourseTagInfo {
    @SerializedName("id")
    private int tag_id;
    @SerializedName("name")
    private String tag_name;

    public int getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }
}
