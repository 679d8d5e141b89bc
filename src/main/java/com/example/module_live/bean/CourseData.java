/*
 * Pairs a server timestamp with a list of CourseBean records.
 */
package com.example.module_live.bean;

import java.util.List;

public class CourseData {
    public long server_time;
    public List<CourseBean> list;

    public List<CourseBean> getList() {
        return list;
    }
}
