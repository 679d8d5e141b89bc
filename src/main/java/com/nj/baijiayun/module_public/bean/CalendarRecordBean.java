/*
 * Describes one calendar day as a date string plus a numeric state, read and written through
 * getData/setData and getStatus/setStatus.
 */
package com.nj.baijiayun.module_public.bean;

public class CalendarRecordBean {
    private String date;
    private int state; // 日历状态 1.正常 2已选中 3已考试 4灰色不可点击
    public String getData() {
        return date;
    }
    public void setData(String date) {
        this.date = date;
    }
    public int getStatus() {
        return state;
    }
    public void setStatus(int status) {
        state = status;
    }
}
