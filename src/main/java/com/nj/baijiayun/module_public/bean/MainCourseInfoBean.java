/*
 * One section of courses: a CourseTitleBean heading and the CourseInfo items listed under it.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class MainCourseInfoBean {
    private CourseTitleBean title;
    private List<CourseInfo> list;

    public List<CourseInfo> getList() {
        return list;
    }

    public CourseTitleBean getTitle() {
        return title;
    }
}
