/*
 * Describes one section in a course tree whose JSON keys map to fields through Gson's
 * SerializedName. It also carries client-side state for checking and downloads. It is a leaf
 * ITreeModel: getChilds returns null, and its TreeItemExpandAttr is built around the section
 * itself and has onExpand called in the constructor. Int flags such as isTrySee become booleans by
 * comparing with 1.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.refresh.recycleview.ITreeModel;
import com.nj.baijiayun.refresh.recycleview.TreeItemExpandAttr;

import java.util.List;

/**
 * 小节的ViewModel
 */
public class NewSectionBean implements ITreeModel {
    @SerializedName("title")
    private String periodsTitle;
    private int id;
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("is_period_content")
    private int isPeriodContent;//是否是购买的小班课二级页面中的章节资料内容	int	1是 0否
    @SerializedName("room_id")
    private int roomId;//roomId	int	是0 直播章节使用
    @SerializedName("is_try_see")
    private int isTrySee;//是否可试看	int	1是 0否
    @SerializedName("is_playback")
    private int isPlayback;//是否可回看	int	//1是 0否
    @SerializedName("room_video_id")
    private int roomVideoId;//回放id	int
    @SerializedName("try_see_time")
    private int trySeeTime;//试看时间	int	秒,1分钟等于60秒
    @SerializedName("live_start")
    private int liveStart;//直播开始时间 	int	1分钟等于60秒
    @SerializedName("end_play")
    private int endPlay;//	回放结束时间	int	 回放使用 start_play  结束时间减去开始时间等于时长
    @SerializedName("start_play")
    private int startPlay;//是否可回看 为1 时 返回该字段	int	回放开始时间   1分钟等于60秒
    @SerializedName("period_type")
    private int periodType;//小节类型 1 视频 2 回放 3 直播
    @SerializedName("is_open")
    private int isOpen;//	0 1 ： 不开始    1开课
    @SerializedName("is_today_study")
    private int isTodayStudy;//	是否今日学习 1是0否	int
    /**
     * isChecked and the two download fields below have no SerializedName and are changed on the
     * client through their setters.
     */
    private boolean isChecked = false;
    // 5: 未下载, 2: 下载完成, 1: 下载中
    private int downloadState = 5;
    private int downloadProgress;//暂存下载数据
    /**
     * Initialized before the constructor body runs, so the onExpand call in the constructor always
     * has an object to act on.
     */
    private TreeItemExpandAttr abstractTreeItemAttr = new TreeItemExpandAttr(this);

    public NewSectionBean() {
        abstractTreeItemAttr.onExpand();
    }

    /**
     * getPeriodsTitle and getSectionTitle both return the title field, so either name reads the
     * same value.
     */
    public String getPeriodsTitle() {
        return periodsTitle;
    }

    public String getSectionTitle() {
        return periodsTitle;
    }

    public void setPeriodsTitle(String periodsTitle) {
        this.periodsTitle = periodsTitle;
    }

    /**
     * Always null, so a section has no child nodes of its own.
     */
    @Override
    public List<? extends ITreeModel> getChilds() {
        return null;
    }

    @Override
    public TreeItemExpandAttr getTreeItemAttr() {
        return abstractTreeItemAttr;
    }

    public boolean isCanTrySee() {
        return isTrySee == 1 ? true : false;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    /**
     * Only the exact state value counts; downloadProgress is not consulted, so a progress of 100
     * with state 1 still reads as in progress.
     */
    public boolean isDownloadComplete() {
        return downloadState == 2;
    }

    public boolean isDownloadInProgress() {
        return downloadState == 1;
    }
}
