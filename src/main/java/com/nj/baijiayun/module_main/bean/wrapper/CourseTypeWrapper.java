/*
 * The catalogue's course-type filter: each type's number and name.
 */
package com.nj.baijiayun.module_main.bean.wrapper;

import java.util.List;

public class CourseTypeWrapper {
    /**
     * Filled only from outside this class. SelectCoursePresenter hands this list straight to the
     * view, which builds the type row from it.
     */
    private List<CourseTypeBean> list;

    public List<CourseTypeBean> getList() {
        return list;
    }

    public static class CourseTypeBean {
        /**
         * The number passed to the course presenter when this type is tapped. The row's "全部"
         * choice passes 0 instead.
         */
        private int type;
        private String name;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
