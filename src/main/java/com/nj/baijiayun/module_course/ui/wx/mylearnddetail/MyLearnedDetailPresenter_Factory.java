/*
 * Builds MyLearnedDetailPresenter instances for Dagger. The factory keeps three providers, and
 * each get() creates a new presenter with the no-argument constructor, then writes course id,
 * course type and course service into it through MyLearnedDetailPresenter_MembersInjector's static
 * setters. Every call reads the providers again and returns a new instance, so nothing is cached
 * here. newMyLearnedDetailPresenter skips injection entirely.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLearnedDetailPresenter_Factory implements Factory<MyLearnedDetailPresenter> {
  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Integer> mCourseTypeProvider;

  private final Provider<CourseService> mCourseServiceProvider;

  public MyLearnedDetailPresenter_Factory(Provider<Integer> mCourseIdProvider,
      Provider<Integer> mCourseTypeProvider, Provider<CourseService> mCourseServiceProvider) {
    this.mCourseIdProvider = mCourseIdProvider;
    this.mCourseTypeProvider = mCourseTypeProvider;
    this.mCourseServiceProvider = mCourseServiceProvider;
  }

  @Override
  public MyLearnedDetailPresenter get() {
    return provideInstance(mCourseIdProvider, mCourseTypeProvider, mCourseServiceProvider);
  }

  public static MyLearnedDetailPresenter provideInstance(Provider<Integer> mCourseIdProvider,
      Provider<Integer> mCourseTypeProvider, Provider<CourseService> mCourseServiceProvider) {
    // Fields are written only after construction, so the presenter's constructor cannot rely on
    // course id, type or service being set.
    MyLearnedDetailPresenter instance = new MyLearnedDetailPresenter();
    // Each provider's Integer is unboxed to int for the setter, so a provider returning null would
    // throw NullPointerException here.
    MyLearnedDetailPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
    MyLearnedDetailPresenter_MembersInjector.injectMCourseType(instance, mCourseTypeProvider.get());
    MyLearnedDetailPresenter_MembersInjector.injectMCourseService(instance, mCourseServiceProvider.get());
    return instance;
  }

  public static MyLearnedDetailPresenter_Factory create(Provider<Integer> mCourseIdProvider,
      Provider<Integer> mCourseTypeProvider, Provider<CourseService> mCourseServiceProvider) {
    return new MyLearnedDetailPresenter_Factory(mCourseIdProvider, mCourseTypeProvider, mCourseServiceProvider);
  }

  /**
   * Returns a bare presenter whose three fields are left unset, so the caller must inject them
   * before use.
   */
  public static MyLearnedDetailPresenter newMyLearnedDetailPresenter() {
    return new MyLearnedDetailPresenter();
  }
}
