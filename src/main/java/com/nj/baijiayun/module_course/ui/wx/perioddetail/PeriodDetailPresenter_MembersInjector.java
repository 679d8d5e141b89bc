/*
 * Writes PeriodDetailPresenter's four @Inject fields. An instance holds one provider per field,
 * and injectMembers takes a value from each and stores it. The static inject setters each assign
 * one field. PeriodDetailPresenter_Factory uses the same setters, so both paths fill the presenter
 * the same way. Those fields have no access modifier, so they are package-private and these writes
 * work only from within the same package.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodDetailPresenter_MembersInjector implements MembersInjector<PeriodDetailPresenter> {


    private final Provider<CourseService> mCourseServiceProvider;
    private final Provider<PublicService> mPublicServiceProvider;
    private final Provider<Integer> mCourseIdProvider;
    private final Provider<Integer> mPeriodIdProvider;


    public PeriodDetailPresenter_MembersInjector(Provider<CourseService> mCourseServiceProvider, Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider, Provider<Integer> mPeriodIdProvider) {
        this.mCourseServiceProvider = mCourseServiceProvider;
        this.mPublicServiceProvider = mPublicServiceProvider;
        this.mCourseIdProvider = mCourseIdProvider;
        this.mPeriodIdProvider = mPeriodIdProvider;
    }

    public static MembersInjector<PeriodDetailPresenter> create(Provider<CourseService> mCourseServiceProvider, Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider, Provider<Integer> mPeriodIdProvider) {
        return new PeriodDetailPresenter_MembersInjector(mCourseServiceProvider, mPublicServiceProvider, mCourseIdProvider, mPeriodIdProvider);
    }

    /**
     * Each call takes new values from the providers and overwrites whatever the fields held.
     */
    @Override
    public void injectMembers(PeriodDetailPresenter instance) {
        PeriodDetailPresenter_MembersInjector.injectMCourseService(instance, mCourseServiceProvider.get());
        PeriodDetailPresenter_MembersInjector.injectMPublicService(instance, mPublicServiceProvider.get());
        PeriodDetailPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
        PeriodDetailPresenter_MembersInjector.injectMPeriodId(instance, mPeriodIdProvider.get());
    }

    public static void injectMCourseService(PeriodDetailPresenter instance, CourseService mCourseService) {
        instance.mCourseService = mCourseService;
    }

    public static void injectMPublicService(PeriodDetailPresenter instance, PublicService mPublicService) {
        instance.mPublicService = mPublicService;
    }

    /**
     * The Integer from the course-id provider is unboxed when passed in here.
     */
    public static void injectMCourseId(PeriodDetailPresenter instance, int mCourseId) {
        instance.mCourseId = mCourseId;
    }

    /**
     * This value is the one the presenter later sends to the server as the chapter id.
     */
    public static void injectMPeriodId(PeriodDetailPresenter instance, int mPeriodId) {
        instance.mPeriodId = mPeriodId;
    }
}
