/*
 * Wraps the list of CalendarRecordBean days in a single info field, with a getter and a setter.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class CalendarRecordWrapperBean {
    private List<CalendarRecordBean> info;
    public void setInfo(List<CalendarRecordBean> info) {
        this.info = info;
    }
    public List<CalendarRecordBean> getInfo() {
        return info;
    }
}
