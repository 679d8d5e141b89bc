/*
 * The catalogue's attribute filter: the attribute values a course can be filtered by.
 */
package com.nj.baijiayun.module_main.bean;

import java.util.List;

public class CourseClassifyWrapperBean {
    private List<AttrBean> list;

    public List<AttrBean> getList() {
        return list;
    }

    public static class AttrBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
