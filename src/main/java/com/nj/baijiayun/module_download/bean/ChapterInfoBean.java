/*
 * Gson model for a chapter-list reply that carries either chapters under info or flat periods
 * under app_info, and getResult picks whichever is present.
 */
package com.nj.baijiayun.module_download.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterInfoBean {

    @SerializedName("info")
    private List<DownloadChapterBean> chapter;
    @SerializedName("app_info")
    private List<DownloadBean> periods;

    private int course_outline;

    private int display_style;


    public int getCourse_outline() {
        return course_outline;
    }

    /**
     * True for every value but -1, including 0 when the key is missing.
     */
    public boolean hasLock() {
        return course_outline != -1;
    }

    public int getDisplay_style() {
        return display_style;
    }


    /**
     * Chapter wins whenever it is non-null, even if empty; otherwise periods, possibly null, comes
     * back as a raw List.
     */
    public List getResult() {
        return chapter != null ? chapter : periods;
    }

    public List<DownloadChapterBean> getChapter() {
        return chapter;
    }

    public void setChapter( List<DownloadChapterBean> chapter) {
        this.chapter = chapter;
    }

    public List<DownloadBean> getPeriods() {
        return periods;
    }

    public void setPeriods(List<DownloadBean> periods) {
        this.periods = periods;
    }
}
