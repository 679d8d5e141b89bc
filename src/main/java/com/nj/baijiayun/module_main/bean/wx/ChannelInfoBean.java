/*
 * The heading of a home channel: its name and whether its items are courses or teachers.
 */
package com.nj.baijiayun.module_main.bean.wx;

public class ChannelInfoBean {
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_TEACHER = 2;
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public boolean isCourseType() {
        return type == TYPE_COURSE;
    }

    public boolean isTeacherType() {
        return type == TYPE_TEACHER;
    }
}
