/*
 * Sets the CourseService field on an existing MyLearnedCoursePresenter. injectMembers reads the
 * stored provider and passes the result to the static injectMCourseService, which
 * MyLearnedCoursePresenter_Factory also calls right after constructing a presenter. The service is
 * fetched from the provider again on every injectMembers call.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLearnedCoursePresenter_MembersInjector implements MembersInjector<MyLearnedCoursePresenter> {
    private final Provider<CourseService> mCourseServiceProvider;

    public MyLearnedCoursePresenter_MembersInjector(Provider<CourseService> mCourseServiceProvider) {
        this.mCourseServiceProvider = mCourseServiceProvider;
    }

    public static MembersInjector<MyLearnedCoursePresenter> create(Provider<CourseService> mCourseServiceProvider) {
        return new MyLearnedCoursePresenter_MembersInjector(mCourseServiceProvider);
    }

    @Override
    public void injectMembers(MyLearnedCoursePresenter instance) {
        injectMCourseService(instance, mCourseServiceProvider.get());
    }

    /**
     * The field is written directly, so mCourseService must stay non-private and in this package;
     * a null service is stored as is.
     */
    public static void injectMCourseService(MyLearnedCoursePresenter instance, CourseService mCourseService) {
        instance.mCourseService = mCourseService;
    }
}
