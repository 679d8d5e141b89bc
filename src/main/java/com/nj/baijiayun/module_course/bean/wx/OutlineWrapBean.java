/*
 * A course's outline as the course service sends it: chapters (with their periods) under "info"
 * when the course has chapters, else the periods alone under "app_info".
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutlineWrapBean {
    @SerializedName("info")
    private List<ChapterBean> chapter;
    @SerializedName("app_info")
    private List<SectionBean> periods;

    /**
     * The chapters when there are any, else the periods.
     */
    public List getResult() {
        return chapter != null ? chapter : periods;
    }

    public List<ChapterBean> getChapter() {
        return chapter;
    }

    public List<SectionBean> getPeriods() {
        return periods;
    }
}
