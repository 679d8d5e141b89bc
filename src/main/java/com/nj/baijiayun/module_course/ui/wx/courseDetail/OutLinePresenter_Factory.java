/*
 * Creates OutLinePresenter objects. Each get() builds a new one with the no-argument constructor,
 * then fills its service and course id through OutLinePresenter_MembersInjector's static setters.
 * No instance is cached here.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutLinePresenter_Factory implements Factory<OutLinePresenter> {
  private final Provider<CourseService> mCourseServiceProvider;

  private final Provider<Integer> courseIdProvider;

  public OutLinePresenter_Factory(Provider<CourseService> mCourseServiceProvider,
      Provider<Integer> courseIdProvider) {
    this.mCourseServiceProvider = mCourseServiceProvider;
    this.courseIdProvider = courseIdProvider;
  }

  @Override
  public OutLinePresenter get() {
    return provideInstance(mCourseServiceProvider, courseIdProvider);
  }

  public static OutLinePresenter provideInstance(Provider<CourseService> mCourseServiceProvider,
      Provider<Integer> courseIdProvider) {
    // Fields are set only after construction, so the constructor cannot rely on mCourseService or
    // courseId.
    OutLinePresenter instance = new OutLinePresenter();
    OutLinePresenter_MembersInjector.injectMCourseService(instance, mCourseServiceProvider.get());
    // The Integer from courseIdProvider is unboxed to int here, so a null value throws
    // NullPointerException.
    OutLinePresenter_MembersInjector.injectCourseId(instance, courseIdProvider.get());
    return instance;
  }

  public static OutLinePresenter_Factory create(Provider<CourseService> mCourseServiceProvider,
      Provider<Integer> courseIdProvider) {
    return new OutLinePresenter_Factory(mCourseServiceProvider, courseIdProvider);
  }

  /**
   * Returns a presenter with neither field set, so the caller must inject both before use.
   */
  public static OutLinePresenter newOutLinePresenter() {
    return new OutLinePresenter();
  }
}
