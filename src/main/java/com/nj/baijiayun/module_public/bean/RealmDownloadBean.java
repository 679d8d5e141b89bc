/*
 * Persists one downloadable or downloaded lesson item in Realm. It records the course, chapter and
 * period ids, titles, format, size, download and learning progress, download status, local file
 * path, cloud playback fields and timestamps. getFilePath moves a stored path onto the current
 * data directory and returns an empty string when no file exists there. compareTo sorts finished
 * items by period id and all others by download start time. The selection flag is kept only in
 * memory and is never stored.
 */
package com.nj.baijiayun.module_public.bean;

import android.text.TextUtils;
import android.util.Log;

import com.nj.baijiayun.module_common.helper.FilePathHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.io.File;

/**
 * Realm persists every non-ignored field below, so renaming or retyping one changes the stored
 * schema.
 */
@RealmClass
public class RealmDownloadBean extends RealmObject implements Comparable<RealmDownloadBean> {

    /**
     * Position of this item within its course, set by the caller through setIndex.
     */
    private int index;//当前课程内索引
    private String quality;//清晰度：标清、高清

    private int userId;
    private int courseId;//课程id
    private int chapterId;//章节id
    private int periodId;//课时id
    private int courseType;//课程类型
    private String courseTitle;//课程名称
    private String courseLabel;//课程页签
    private String periodTitle;//课时标题
    private long size;//视频大小
    private int downloadProgress;//下载进度（音频、网页没有此字段）
    private int learnProgress;//学习进度（所有都有此字段）
    private String format;//格式：音频、视频、网页
    private int status;//下载状态：0 可下载，1 下载中，2 下载完成
    private String filePath;//文件/网页 地址
    private String vid;//云录播id
    private String token;//云录播token
    private String akId;//云录播akId
    private String akSecret;//云录播akSecret
    private String region;//云录播region
    private int type;//类型
    private long createTime;//创建时间
    private long downloadTime;//开始下载时间
    private long downloadSuccessTime;//下载完成时间

    /**
     * Realm ignores this field, so it is false on every object read back from the database and
     * serves only as a UI selection flag.
     */
    @Ignore
    private boolean isSelect;//视频选中情况

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Never returns null. An unset path and a file that no longer exists both come back as "", so
     * callers cannot tell them apart.
     */
    public String getFilePath() {

        String path=filePath;
        if(!TextUtils.isEmpty(filePath)){//存储路径前缀可能已变化，替换为当前的数据目录
            // basePath is checked before oldDataPath, so a path that matches both is rewritten
            // with basePath. String.replace swaps every occurrence of the prefix, not just the
            // leading one. For example, basePath + "/a.mp4" becomes getDataPath() + "/a.mp4".
            if(filePath.startsWith(FilePathHelper.basePath)){
                path=filePath.replace(FilePathHelper.basePath,FilePathHelper.getDataPath());
            }else if(filePath.startsWith(FilePathHelper.oldDataPath)){//数据库中记录的仍是旧的路径前缀
                path=filePath.replace(FilePathHelper.oldDataPath,FilePathHelper.getDataPath());//待修改为basePath
            }
        }

        // This check runs on the rewritten path, so a path that was empty to begin with returns ""
        // without any disk access.
        if (TextUtils.isEmpty(path)) {
            return "";
        } else {
            // The file must exist on disk right now, so a file deleted outside the app makes this
            // getter return "" even though the stored value remains.
            File file = new File(path);
            //文件不存在时返回空
            if (!file.exists()) {
                return "";
            } else {
                return path;
            }
        }
    }

    /**
     * Stores the raw path without rewriting it. Only getFilePath maps an old prefix onto the
     * current data directory, at read time.
     */
    public void setFilePath(String filePath) {
        Log.e("szfdzf@@","filePath:"+filePath);
        this.filePath = filePath;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseLabel() {
        return courseLabel;
    }

    public void setCourseLabel(String courseLabel) {
        this.courseLabel = courseLabel;
    }

    public String getPeriodTitle() {
        return periodTitle;
    }

    public void setPeriodTitle(String periodTitle) {
        this.periodTitle = periodTitle;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getLearnProgress() {
        return learnProgress;
    }

    public void setLearnProgress(int learnProgress) {
        this.learnProgress = learnProgress;
    }

    /**
     * Values follow the field comment: 0 can download, 1 downloading, 2 complete. compareTo
     * branches on 2.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAkId() {
        return akId;
    }

    public void setAkId(String akId) {
        this.akId = akId;
    }

    public String getAkSecret() {
        return akSecret;
    }

    public void setAkSecret(String akSecret) {
        this.akSecret = akSecret;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getDownloadSuccessTime() {
        return downloadSuccessTime;
    }

    public void setDownloadSuccessTime(long downloadSuccessTime) {
        this.downloadSuccessTime = downloadSuccessTime;
    }

    /**
     * Only this object's status picks the rule, and o's status is never checked. Both items should
     * share a status for the ordering to be consistent.
     */
    @Override
    public int compareTo(RealmDownloadBean o) {
        // 已完成的按课时排序，其余按开始下载时间排序
        if (getStatus() == 2) {
            // Ascending by period id. For period ids 5 and 8 this returns 5 - 8 = -3, so period 5
            // sorts first.
            return getPeriodId() - o.getPeriodId();
        } else {
            // Ascending by download start time, so an item with downloadTime 1000 sorts before one
            // with 2000. An item never started keeps the default 0 and sorts first.
            return Long.compare(getDownloadTime(), o.getDownloadTime());
        }
    }
}
