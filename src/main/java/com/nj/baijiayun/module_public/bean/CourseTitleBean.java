/*
 * The heading of a course section: its name and the courses listed under it.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class CourseTitleBean {
    private String name;
    private List<CourseInfo> list;

    public String getName() {
        return name;
    }

    public List<CourseInfo> getList() {
        return list;
    }
}
