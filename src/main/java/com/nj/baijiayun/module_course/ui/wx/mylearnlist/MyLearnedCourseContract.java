/*
 * Pairs a presenter and a view for the learned-course list. The presenter loads course-type tabs
 * and paged course lists and removes courses by id. The view receives the tabs, one page of
 * CourseInfo with a total count or the word that the page failed, and removal confirmations. The
 * presenter's abstract methods have no access modifier, so only classes in this package can
 * implement or call them.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.bean.MyCourseTypeBean;

import java.util.List;

public interface MyLearnedCourseContract {
    abstract class Presenter extends BasePresenter<View> {
        abstract void getCourseTypeDefault();
        abstract void getCourseType(int totalState, int p, int pageSize);
        abstract void refreshTab();
        abstract void removeCourse(int courseId);
    }

    public interface View extends BaseView {
        void setTabs(List<MyCourseTypeBean> courseNumList);
        void setCourseInfo(List<CourseInfo> courseInfo,int total);
        void loadCourseFail();
        void removeCourseSuccess(int courseId);
    }
}
