/*
 * A course material (datum) row of an outline: its title.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class DatumBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
