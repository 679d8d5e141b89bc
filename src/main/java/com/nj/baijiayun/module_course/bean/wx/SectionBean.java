/*
 * One period (lesson) of a course outline as the course service sends it: its type (1 live, 2
 * video, 3 audio or text), live state and times, progress, homework state and the Aliyun video id.
 * The outline screens also keep their own marks on it: bought, download done (2) or not (1), last
 * learned, the filter title above it and its bottom line. A leaf of the outline tree.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.refresh.recycleview.ITreeModel;
import com.nj.baijiayun.refresh.recycleview.TreeItemExpandAttr;

import java.util.List;

public class SectionBean implements ITreeModel {
    private int id;
    @SerializedName("title")
    private String periodsTitle;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("period_type")
    private int periodType;
    @SerializedName("is_period_content")
    private int is_period_content;
    /**
     * Defaults to 1, so isOpen() is true when the response has no is_open: Gson builds the object
     * through the no-argument constructor, which runs this initializer before the fields are
     * filled.
     */
    @SerializedName("is_open")
    private int isOpen = 1;
    /**
     * Has no SerializedName, so Gson matches the JSON key by the field name itself, as it does for
     * aliyun_video_id, learning_progress, content_num and duration.
     */
    private int is_self_live;
    @SerializedName("is_today_study")
    private int isTodayStudy;
    @SerializedName("is_try_see")
    private int isTrySee;
    private String aliyun_video_id;
    private int learning_progress;
    @SerializedName("work_status")
    private int workStatus;
    @SerializedName("work_review")
    private int workReview;
    @SerializedName("work_path")
    private String workPath;
    @SerializedName("work_username")
    private String workUsername;
    @SerializedName("work_id")
    private int workId;
    @SerializedName("open_time_text")
    private String openTimeText;
    @SerializedName("time_text")
    private String timeText;
    @SerializedName("live_start")
    private int liveStart;
    @SerializedName("start_play")
    private long startPlay;
    @SerializedName("end_play")
    private long endPlay;
    @SerializedName("is_playback")
    private int isPlayback;
    private int content_num;
    private long duration;

    /**
     * Starts at 1 (not downloaded); only setDownloadState(2) makes isDownloadComplete() true, so
     * any other value counts as not done.
     */
    private int downloadState = 1;
    private boolean hasFilterTitle;
    /**
     * True by default, so each row draws its bottom line until a screen calls
     * setShowBottomLine(false).
     */
    private boolean showBottomLine = true;
    private boolean lastLearn;
    private boolean isBuy;
    /**
     * transient keeps Gson from reading or writing the expand state, so it never comes from the
     * response; it is built here, and getTreeItemAttr builds it again if it is null.
     */
    private transient TreeItemExpandAttr treeItemAttr = new TreeItemExpandAttr(this);

    public int getId() {
        return id;
    }

    public String getPeriodsTitle() {
        return periodsTitle;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * The only id with a setter: callers can overwrite the course id the response gave.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getPeriodType() {
        return periodType;
    }

    /**
     * 1 live, 2 video; 3 is text when the period is content, else audio; others have no label.
     */
    public String getPeriodTypeString() {
        // Example: periodType 3 with is_period_content 1 takes the first label, and with 0 the
        // second; periodType 4 or 0 leaves the switch and gets the empty string.
        switch (periodType) {
            case 1:
                return "直播";
            case 2:
                return "视频";
            case 3:
                return is_period_content == 1 ? "图文" : "音频";
        }
        return "";
    }

    public int getIs_period_content() {
        return is_period_content;
    }

    /**
     * Compares with 1, so any other value, 0 or 2 alike, means closed.
     */
    public boolean isOpen() {
        return isOpen == 1;
    }

    /**
     * Any value but 1, including 0 when the key is missing, makes this false.
     */
    public boolean isSelfLive() {
        return is_self_live == 1;
    }

    public int getIs_self_live() {
        return is_self_live;
    }

    public void setIs_self_live(int is_self_live) {
        this.is_self_live = is_self_live;
    }

    public int getIsTodayStudy() {
        return isTodayStudy;
    }

    public boolean isCanTrySee() {
        // True only for is_try_see 1; any other value, including 0 from a missing key, means no
        // trial.
        return isTrySee == 1;
    }

    public String getAliyun_video_id() {
        return aliyun_video_id;
    }

    public boolean isDownloadComplete() {
        return downloadState == 2;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getLearning_progress() {
        return learning_progress;
    }

    public void setLearning_progress(int learning_progress) {
        // These setters let a screen change progress and homework state on the row in place,
        // without reloading the outline.
        this.learning_progress = learning_progress;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getWorkReview() {
        return workReview;
    }

    public void setWorkReview(int workReview) {
        this.workReview = workReview;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public String getWorkUsername() {
        return workUsername;
    }

    public int getWorkId() {
        return workId;
    }

    /**
     * Homework state 1 is handed in, 2 is still to do, 0 is none.
     */
    public boolean workFinish() {
        // Both this and workUnfinish are false for state 0, so a period with no homework is
        // neither finished nor unfinished.
        return workStatus == 1;
    }

    public boolean workUnfinish() {
        return workStatus == 2;
    }

    /**
     * A teacher's review of the homework that has not been looked at yet.
     */
    public boolean wordUnreview() {
        // Only workReview 1 counts; setWorkReview lets a screen change it locally without a new
        // request.
        return workReview == 1;
    }

    public String getOpenTimeText() {
        return openTimeText;
    }

    public String getTimeText() {
        return timeText;
    }

    /**
     * 0 not started, 1 live now, 2 ended.
     */
    public int getLiveStart() {
        return liveStart;
    }

    public long getStartPlay() {
        return startPlay;
    }

    public long getEndPlay() {
        return endPlay;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public int getContent_num() {
        return content_num;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isHasFilterTitle() {
        return hasFilterTitle;
    }

    public void setHasFilterTitle(boolean hasFilterTitle) {
        this.hasFilterTitle = hasFilterTitle;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public boolean isLastLearn() {
        return lastLearn;
    }

    public void setLastLearn(boolean lastLearn) {
        this.lastLearn = lastLearn;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    public List<? extends ITreeModel> getChilds() {
        // A period never has children: returning null rather than an empty list marks it as a leaf
        // of the outline tree.
        return null;
    }

    @Override
    public TreeItemExpandAttr getTreeItemAttr() {
        // The field is built at construction, so this check matters only if it is ever null; the
        // attribute is then created once and reused.
        if (treeItemAttr == null) {
            treeItemAttr = new TreeItemExpandAttr(this);
        }
        return treeItemAttr;
    }
}
