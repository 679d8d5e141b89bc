/*
 * Public list of DropCourseBean entries; getInfo returns that same list reference, or null if
 * unset.
 */
package com.nj.baijiayun.module_main.bean;

import java.util.List;

public class DropCourseData {
    public List<DropCourseBean> info;

    public List<DropCourseBean> getInfo() {
        return info;
    }

    public void setInfo(List<DropCourseBean> info) {
        this.info = info;
    }
}
