/*
 * Holds the list of MainCourseInfoBean sections in the package-private info field.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class MainCourseData {
    List<MainCourseInfoBean> info;

    public List<MainCourseInfoBean> getInfo() {
        return info;
    }
}
