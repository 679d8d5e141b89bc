/*
 * Writes course id, course type and course service into an existing MyLearnedDetailPresenter.
 * injectMembers takes one value from each stored provider and passes it to the static setters. The
 * factory calls the same setters directly, so both paths assign the fields in the same order: id,
 * then type, then service. The setters assign the presenter's fields directly, so those fields
 * must be visible from this package.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLearnedDetailPresenter_MembersInjector implements MembersInjector<MyLearnedDetailPresenter> {
  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Integer> mCourseTypeProvider;

  private final Provider<CourseService> mCourseServiceProvider;

  public MyLearnedDetailPresenter_MembersInjector(Provider<Integer> mCourseIdProvider,
      Provider<Integer> mCourseTypeProvider, Provider<CourseService> mCourseServiceProvider) {
    this.mCourseIdProvider = mCourseIdProvider;
    this.mCourseTypeProvider = mCourseTypeProvider;
    this.mCourseServiceProvider = mCourseServiceProvider;
  }

  public static MembersInjector<MyLearnedDetailPresenter> create(
      Provider<Integer> mCourseIdProvider, Provider<Integer> mCourseTypeProvider,
      Provider<CourseService> mCourseServiceProvider) {
    return new MyLearnedDetailPresenter_MembersInjector(mCourseIdProvider, mCourseTypeProvider, mCourseServiceProvider);
  }

  @Override
  public void injectMembers(MyLearnedDetailPresenter instance) {
    // Each get() is called at injection time, so the values are whatever the providers yield at
    // that moment, not at construction of this injector.
    injectMCourseId(instance, mCourseIdProvider.get());
    injectMCourseType(instance, mCourseTypeProvider.get());
    injectMCourseService(instance, mCourseServiceProvider.get());
  }

  /**
   * Takes a primitive int, so the boxed provider value is unboxed by the caller before this
   * assignment.
   */
  public static void injectMCourseId(MyLearnedDetailPresenter instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }

  public static void injectMCourseType(MyLearnedDetailPresenter instance, int mCourseType) {
    instance.mCourseType = mCourseType;
  }

  public static void injectMCourseService(MyLearnedDetailPresenter instance,
      CourseService mCourseService) {
    instance.mCourseService = mCourseService;
  }
}
