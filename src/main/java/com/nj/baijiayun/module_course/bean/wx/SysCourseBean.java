/*
 * Wraps a PublicCourseBean list; getList() returns the public info field unchanged, so it is null
 * when unset.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;

import java.util.List;

public class SysCourseBean {

    public List<PublicCourseBean> info;

    public List<PublicCourseBean> getList() {
        return info;
    }

}
