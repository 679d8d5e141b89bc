/*
 * Wraps the list of PeriodBean entries under info; getInfo returns it unchanged, possibly null.
 */
package com.nj.baijiayun.module_course.bean.wx;

import java.util.List;

public class PeriodWraperBean {
    private List<PeriodBean> info;

    public List<PeriodBean> getInfo() {
        return info;
    }
}
