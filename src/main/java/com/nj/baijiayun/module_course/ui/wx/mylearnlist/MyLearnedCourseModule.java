/*
 * Dagger module that includes CourseApiModule's bindings and binds MyLearnedCoursePresenter as the
 * contract's Presenter under activity scope, so a component of that scope keeps one presenter
 * instance.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_course.api.CourseApiModule;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module(includes = CourseApiModule.class)
public abstract class MyLearnedCourseModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract MyCourseFragment myCourseFragment();

    @ActivityScoped
    @Binds
    abstract MyLearnedCourseContract.Presenter presenter(MyLearnedCoursePresenter presenter);
}
