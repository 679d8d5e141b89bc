/*
 * Builds MyLearnedCoursePresenter instances for Dagger. get delegates to provideInstance, which
 * constructs the presenter with its no-argument constructor and then sets its mCourseService field
 * through MyLearnedCoursePresenter_MembersInjector. Each get call makes a new presenter, and any
 * sharing comes from a scope wrapped around this factory.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLearnedCoursePresenter_Factory implements Factory<MyLearnedCoursePresenter> {
    private final Provider<CourseService> mCourseServiceProvider;

    public MyLearnedCoursePresenter_Factory(Provider<CourseService> mCourseServiceProvider) {
        this.mCourseServiceProvider = mCourseServiceProvider;
    }

    @Override
    public MyLearnedCoursePresenter get() {
        return provideInstance(mCourseServiceProvider);
    }

    public static MyLearnedCoursePresenter provideInstance(Provider<CourseService> mCourseServiceProvider) {
        MyLearnedCoursePresenter instance = new MyLearnedCoursePresenter();
        // The service is set only after construction, so the constructor must not use
        // mCourseService.
        MyLearnedCoursePresenter_MembersInjector.injectMCourseService(instance, mCourseServiceProvider.get());
        return instance;
    }

    public static MyLearnedCoursePresenter_Factory create(Provider<CourseService> mCourseServiceProvider) {
        return new MyLearnedCoursePresenter_Factory(mCourseServiceProvider);
    }

    /**
     * The presenter returned here has no service set, and mCourseService has to be injected before
     * anything reads it.
     */
    public static MyLearnedCoursePresenter newMyLearnedCoursePresenter() {
        return new MyLearnedCoursePresenter();
    }
}
