/*
 * One row of the downloaded courses list, merged from the download records of one course: title,
 * label, type, how many lessons are downloaded and how many of them are unwatched, the latest
 * download time, and whether the row is selected in manage mode. Rows sort by that time, the most
 * recent first.
 */
package com.nj.baijiayun.module_download.bean;

public class DownloadedCourseBean implements Comparable<DownloadedCourseBean> {
    private int courseId;
    private int courseType;
    private String title;
    private String label;
    private long downloadTime;
    private int downloadedNum;
    private int unreadNum;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    /**
     * Keeps the latest of the times seen.
     */
    public void updateDownloadTime(long downloadTime) {
        this.downloadTime = Math.max(this.downloadTime, downloadTime);
    }

    public int getDownloadedNum() {
        return downloadedNum;
    }

    public void setDownloadedNum(int downloadedNum) {
        this.downloadedNum = downloadedNum;
    }

    public void addDownloadedNum() {
        downloadedNum++;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void addUnreadNum() {
        unreadNum++;
    }

    @Override
    public int compareTo(DownloadedCourseBean o) {
        return Long.compare(o.downloadTime, downloadTime);
    }
}
