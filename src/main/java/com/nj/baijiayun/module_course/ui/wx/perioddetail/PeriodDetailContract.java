/*
 * Pairs the period view and presenter. getDetail and refreshWorkDetail answer through setInfo,
 * refreshWorkInfo and setWorkInfo, and finishView lets the presenter close the page. The id
 * getters feed the view's learning-time record.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;

import java.util.List;

public interface PeriodDetailContract {

    interface View extends BaseView {
        void setInfo(CourseChapterResponse data);

        void setWorkInfo(List<WorkBean> data);

        void refreshWorkInfo(CourseChapterResponse data);

        void finishView();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail();

        public abstract int getCourseId();

        public abstract int getPeriodId();

        public abstract void refreshWorkDetail();
    }

}
