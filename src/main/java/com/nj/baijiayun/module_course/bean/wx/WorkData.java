/*
 * Groups one WorkBean in my_list with two WorkBean lists and a complete_number kept as a String.
 * The getters return the public fields unchanged, so any of them may be null.
 */
package com.nj.baijiayun.module_course.bean.wx;

import java.util.List;

public class WorkData {
    public WorkBean my_list;
    public List<WorkBean> other_list;
    public String complete_number;
    public List<WorkBean> other_adj_list;


    public WorkBean getMy_list() {
        return my_list;
    }

    public List<WorkBean> getOther_list() {
        return other_list;
    }

    public String getComplete_number() {
        return complete_number;
    }

    public List<WorkBean> getOther_adj_list() {
        return other_adj_list;
    }
}
