/*
 * Builds PeriodDetailPresenter for Dagger. get calls provideInstance, which creates the presenter
 * with its no-arg constructor and then sets its four fields through
 * PeriodDetailPresenter_MembersInjector's static setters. Each value is taken from its provider at
 * that moment. The two Integer providers carry the course and period ids that PeriodDetailModule
 * reads from the intent, and they are unboxed when set. create only wraps the providers.
 * newPeriodDetailPresenter sets no fields, so it leaves both ids at 0 and both services null.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodDetailPresenter_Factory implements Factory<PeriodDetailPresenter> {

    private final Provider<CourseService> mCourseServiceProvider;
    private final Provider<PublicService> mPublicServiceProvider;
    private final Provider<Integer> mCourseIdProvider;
    private final Provider<Integer> mPeriodIdProvider;


    public PeriodDetailPresenter_Factory(Provider<CourseService> mCourseServiceProvider, Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider, Provider<Integer> mPeriodIdProvider) {
        this.mCourseServiceProvider = mCourseServiceProvider;
        this.mPublicServiceProvider = mPublicServiceProvider;
        this.mCourseIdProvider = mCourseIdProvider;
        this.mPeriodIdProvider = mPeriodIdProvider;
    }

    @Override
    public PeriodDetailPresenter get() {
        return provideInstance(mCourseServiceProvider, mPublicServiceProvider, mCourseIdProvider, mPeriodIdProvider);
    }

    public static PeriodDetailPresenter provideInstance(Provider<CourseService> mCourseServiceProvider, Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider, Provider<Integer> mPeriodIdProvider) {
        // Fields are filled only after construction, so the empty constructor cannot use them.
        PeriodDetailPresenter instance = new PeriodDetailPresenter();
        PeriodDetailPresenter_MembersInjector.injectMCourseService(instance, mCourseServiceProvider.get());
        PeriodDetailPresenter_MembersInjector.injectMPublicService(instance, mPublicServiceProvider.get());
        // The Integer from the provider is unboxed into the int field.
        PeriodDetailPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
        PeriodDetailPresenter_MembersInjector.injectMPeriodId(instance, mPeriodIdProvider.get());
        return instance;
    }

    public static PeriodDetailPresenter_Factory create(Provider<CourseService> mCourseServiceProvider, Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider, Provider<Integer> mPeriodIdProvider) {
        return new PeriodDetailPresenter_Factory(mCourseServiceProvider, mPublicServiceProvider, mCourseIdProvider, mPeriodIdProvider);
    }

    /**
     * Returns a bare presenter with no field injected.
     */
    public static PeriodDetailPresenter newPeriodDetailPresenter() {
        return new PeriodDetailPresenter();
    }

}
