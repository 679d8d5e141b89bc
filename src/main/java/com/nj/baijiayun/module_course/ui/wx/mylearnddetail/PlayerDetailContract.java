/*
 * Declares the contract between the course player screen's presenter and its view. The presenter
 * takes course id, chapter id and course type through setters or method arguments and offers
 * requests for chapter detail, work detail, catalog and records. The view receives results through
 * its set and refresh callbacks and can be told to finish. Presenter extends BasePresenter typed
 * to this View, so implementations also inherit its base behaviour.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.MultiStateView;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.wx.RecordData;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;

import java.util.List;

/**
 * 课程播放
 */

public interface PlayerDetailContract {
    abstract class Presenter extends BasePresenter<View>{
        abstract public void setCourseId(int courseId);
        abstract public void setChapterId(int chapterId);
        abstract public boolean isNeedPlayer();
        abstract public void playSection(int chapterId, int lessonType);
        abstract public void getCourseChapterDetail(int courseId, int chapterId);
        abstract public void refreshWorkDetail(int courseId, int chapterId);
        abstract public void getCourseCatalog();
        /**
         * Takes course id and chapter id as arguments rather than relying on the values given to
         * setCourseId and setChapterId.
         */
        abstract public void getRecordList(int courseId, int chapterId);
        abstract public void setCourseType(int type);
    }

    /**
     * Extends MultiStateView, so implementers must also provide everything that interface
     * declares.
     */
    interface View extends MultiStateView {

        void refreshWorkInfo(CourseChapterResponse response);

        void setRecordInfo(RecordData recordData);

        void setCatalogueInfo(OutLineResponse response);

        void setInfo(CourseChapterResponse response);

        /**
         * Receives two separate WorkBean lists in one call, so both must be ready together.
         */
        void setWorkInfo(List<WorkBean> allList, List<WorkBean> adjList);

        void finishView();
    }
}
