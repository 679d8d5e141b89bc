/*
 * Lists the course screens that get activity-scoped injection. Each abstract method here has a
 * CourseBindingModule_ module of the same name that registers a subcomponent for the activity the
 * method returns.
 */
package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarActivity;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;

@dagger.Module
public abstract class CourseBindingModule {

    @ActivityScoped
    abstract WxCourseDetailActivity courseDetailActivity();

    @ActivityScoped
    abstract MyLearnedCourseDetailActivity myLearnedCourseDetailActivity();

    @ActivityScoped
    abstract LearnDetailActivity mLearnDetailActivity();

    @ActivityScoped
    abstract PlayerActivity playerActivity();

    @ActivityScoped
    abstract CourseSearchActivity courseSearchActivity();

    @ActivityScoped
    abstract MyCourseActivity myCourseActivity();

    @ActivityScoped
    abstract LearnCalendarActivity learnCalendarActivity();

    @ActivityScoped
    abstract PeriodDetailActivity periodDetailActivity();
}
