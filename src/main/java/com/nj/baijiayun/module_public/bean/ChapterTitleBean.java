/*
 * One chapter tab of a lesson filter, built on the client: the chapter id (text, "0" for all), its
 * title, the number of lessons it holds and whether it is the selected tab.
 */
package com.nj.baijiayun.module_public.bean;

public class ChapterTitleBean {
    private String id;
    private String title;
    private String periodsNum;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPeriodsNum() {
        return periodsNum;
    }

    public void setPeriodsNum(String periodsNum) {
        this.periodsNum = periodsNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
