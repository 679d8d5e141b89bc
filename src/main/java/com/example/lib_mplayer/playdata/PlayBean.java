/*
 * Mutable holder for one item to play: course, period and chapter ids, a course type, the current
 * collection id, a today-study flag and a page name, plus a url, a vid, a title, cover images and
 * an AliyunPlaySource. It has no logic, and each field is read and written only through its plain
 * getter and setter.
 */
package com.example.lib_mplayer.playdata;

import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;

/**
 * @Desc: 播放数据
 */
public class PlayBean {
    /**
     * Int fields stay 0 until their setter is called, so a 0 read back cannot be told apart from a
     * value never set.
     */
    private int courseId;
    private int periodId;
    private int chapterId;
    private int courseType;//课程类型
    private int currentCollectionId; //当前的合辑id
    private int is_today_study;//是否是"今日学习"的课程(0否 1是)


    /**
     * Returns the stored int as is, and nothing limits it to 0 or 1.
     */
    public int getIs_today_study() {
        return is_today_study;
    }

    public void setIs_today_study(int is_today_study) {
        this.is_today_study = is_today_study;
    }

    //播放页的页面名称
    private String pageName;

    /**
     * String fields start as null and the setters accept null, so code that reads them must allow
     * for it.
     */
    private String url;
    private String vid;
    private String title;
    private String cover;
    private String bookCover;

    public int getCurrentCollectionId() {
        return currentCollectionId;
    }

    public void setCurrentCollectionId(int currentCollectionId) {
        this.currentCollectionId = currentCollectionId;
    }

    /**
     * Held by reference, so the getter hands back the same object that was passed to the setter.
     */
    private AliyunPlaySource playSource;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public AliyunPlaySource getPlaySource() {
        return playSource;
    }

    public void setPlaySource(AliyunPlaySource playSource) {
        this.playSource = playSource;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
