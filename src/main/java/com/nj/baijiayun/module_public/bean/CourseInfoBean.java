/*
 * Pairs the CourseInfo courses under info with the MyCourseTypeBean entries under type_tag; both
 * lists are read-only.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class CourseInfoBean {
    private List<CourseInfo> info;
    private List<MyCourseTypeBean> type_tag;

    public List<CourseInfo> getInfo() {
        return info;
    }

    public List<MyCourseTypeBean> getType_tag() {
        return type_tag;
    }
}
