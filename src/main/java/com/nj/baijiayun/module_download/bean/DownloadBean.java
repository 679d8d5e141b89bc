/*
 * Gson model for one period of a course, which also serves as a leaf node of the refresh library's
 * expandable tree. Server fields describe type, schedule, trial, download rights and progress.
 * isChecked, downloadState, downloadProgress and isBuy carry list state through setters. Boolean
 * helpers turn the server's int flags into checks against 1.
 */
package com.nj.baijiayun.module_download.bean;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.refresh.recycleview.ITreeModel;
import com.nj.baijiayun.refresh.recycleview.TreeItemExpandAttr;

import java.util.List;

public class DownloadBean implements ITreeModel {
    private int id;
    @SerializedName("title")
    private String periodsTitle;
    @SerializedName("course_type")
    private int courseType;//课程类型
    @SerializedName("period_type")
    private int periodType;//1直播 2视频 3图文/音频
    @SerializedName("is_playback")
    private int isPlayback;
    @SerializedName("live_start")
    private int liveStart;
    @SerializedName("is_try_see")
    private int isTrySee;//是否能试看 1试看
    @SerializedName("play_type")
    private int playType;
    /**
     * Raw longs as received, with no time unit conversion here.
     */
    @SerializedName("start_play")
    private long startPlay;
    @SerializedName("end_play")
    private long endPlay;
    @SerializedName("time_text")
    private String timeText;//显示开播时间文字
    @SerializedName("progress_rate")
    private int progressRate;//学习进度
    @SerializedName("is_download")
    private int isDownload;// 是否可以下载 1是 可以
    @SerializedName("total_start_play")
    private String totalStartPlay;
    @SerializedName("total_end_play")
    private String totalEndPlay;
    @SerializedName("advance_time")
    private int advanceTime;//提前进入教室时间
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("is_vip_class")
    private String isVipClass;
    @SerializedName("basis_title")
    private String basisTitle;//期数标题
    @SerializedName("is_today_study")
    private int isTodayStudy;
    @SerializedName("chapter_title")
    private String chapterTitle;
    @SerializedName("classify_title")
    private String classifyTitle;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("room_video_id")
    private int videoId;//视频id
    @SerializedName("course_stage")
    private int courseStage;//课程阶段
    /**
     * Starts at 1, and because Gson builds this class through its no-argument constructor, the
     * period stays open when the key is absent.
     */
    @SerializedName("is_open")
    private int isOpen = 1;//0未开启 1开启
    @SerializedName("try_see_time")
    private int trySeeTime;//试看时间
    @SerializedName("is_free")
    private int isFree;
    private int is_period_content;//录播类型 1是图文
    @SerializedName("aliyun_video_id")
    private String aliyun_video_id;

    /**
     * Local state with defaults: unchecked, state 3, which is neither complete (1) nor in progress
     * (2), and bought.
     */
    private boolean isChecked = false;
    private int downloadState = 3;//1 下载完成 2下载中
    /**
     * Kept as set, and nothing here bounds it to a range.
     */
    private int downloadProgress;
    private boolean isBuy = true;//是否被购买

    private String learning_time;//学习时长
    private int learning_progress;//学习进度
    private int text_number;//文本字数

    /**
     * Created with this during field initialization, before the constructor body runs, so the
     * constructor can already expand it.
     */
    private TreeItemExpandAttr abstractTreeItemAttr = new TreeItemExpandAttr(this);

    /**
     * Returns the aliyun_video_id string, not the int videoId field mapped from room_video_id.
     */
    public String getVideoId() {
        return aliyun_video_id;
    }

    public int getIs_period_content() {
        return is_period_content;
    }

    public String getLearning_time() {
        return learning_time;
    }

    public int getText_number() {
        return text_number;
    }

    public int getLearning_progress() {
        return learning_progress;
    }

    public boolean isOpen() {
        return isOpen == 1;
    }

    public int getLiveStart() {
        return liveStart;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public int getParentId() {
        return parentId;
    }

    public int getCourseStage() {
        return courseStage;
    }

    public String getPeriodsTitle() {
        return periodsTitle;
    }

    public int getPeriodType() {
        return periodType;
    }

    /**
     * Maps periodType to a display label, and type 3 splits on is_period_content: 3 with 1 gives
     * 图文, 3 with 0 gives 音频. Any other type falls through to an empty string.
     */
    public String getPeriodTypeString() {
        switch (periodType) {
            case 1:
                return "直播";
            case 2:
                return "视频";
            case 3:
                if (is_period_content == 1) {
                    return "图文";
                } else {
                    return "音频";
                }
        }
        return "";
    }

    public int getIsTodayStudy() {
        return isTodayStudy;
    }

    /**
     * Same value as getPeriodsTitle, since both read periodsTitle.
     */
    public String getSectionTitle() {
        return periodsTitle;
    }




    public void setPeriodsTitle(String periodsTitle) {
        this.periodsTitle = periodsTitle;
    }

    /**
     * Always null, so the tree treats every period as a leaf without children.
     */
    @Override
    public List<? extends ITreeModel> getChilds() {
        return null;
    }

    @Override
    public TreeItemExpandAttr getTreeItemAttr() {
        return abstractTreeItemAttr;
    }

    /**
     * True only for is_try_see of 1; trySeeTime is not consulted.
     */
    public boolean isCanTrySee() {
        return isTrySee == 1;

    }

    public int getPlayType() {
        return playType;
    }

    public int getCourseType() {
        return courseType;
    }

    public long getStartPlay() {
        return startPlay;
    }

    public String getTimeText() {
        return timeText;
    }

    public long getEndPlay() {
        return endPlay;
    }

    /**
     * Only an is_download of exactly 1 allows downloading, and 0 or any other value denies it.
     */
    public boolean isCanDownLoad() {
        return isDownload == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProgressRate() {
        return progressRate;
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
     * With the default state of 3, both this and isDownloadInProgress report false until
     * setDownloadState is called.
     */
    public boolean isDownloadComplete() {
        return downloadState == 1;
    }

    public boolean isDownloadInProgress() {
        return downloadState == 2;
    }

    /**
     * Every new instance, including those Gson creates, starts expanded in the tree.
     */
    public DownloadBean() {
        this.abstractTreeItemAttr.onExpand();
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

}
