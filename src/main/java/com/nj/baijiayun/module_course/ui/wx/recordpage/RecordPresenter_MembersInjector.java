/*
 * Dagger member injector for RecordPresenter. It keeps a provider of CourseService and, on each
 * injectMembers call, takes one instance from it and writes it into the presenter's field.
 */
package com.nj.baijiayun.module_course.ui.wx.recordpage;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordPresenter_MembersInjector implements MembersInjector<RecordPresenter> {
  private final Provider<CourseService> mCourseServiceProvider;

  public RecordPresenter_MembersInjector(Provider<CourseService> mCourseServiceProvider) {
    this.mCourseServiceProvider = mCourseServiceProvider;
  }

  public static MembersInjector<RecordPresenter> create(
      Provider<CourseService> mCourseServiceProvider) {
    return new RecordPresenter_MembersInjector(mCourseServiceProvider);
  }

  @Override
  public void injectMembers(RecordPresenter instance) {
    // A new get is made for each injected presenter, so whether instances are shared depends on
    // the provider.
    injectMCourseService(instance, mCourseServiceProvider.get());
  }

  public static void injectMCourseService(RecordPresenter instance, CourseService mCourseService) {
    instance.mCourseService = mCourseService;
  }
}
