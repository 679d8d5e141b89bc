/*
 * Fills the service and course-id fields of an OutLinePresenter that already exists, reading each
 * provider once per injectMembers call, service first. The static setters are also what
 * OutLinePresenter_Factory calls after constructing the presenter.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutLinePresenter_MembersInjector implements MembersInjector<OutLinePresenter> {
  private final Provider<CourseService> mCourseServiceProvider;

  private final Provider<Integer> courseIdProvider;

  public OutLinePresenter_MembersInjector(Provider<CourseService> mCourseServiceProvider,
      Provider<Integer> courseIdProvider) {
    this.mCourseServiceProvider = mCourseServiceProvider;
    this.courseIdProvider = courseIdProvider;
  }

  public static MembersInjector<OutLinePresenter> create(Provider<CourseService> mCourseServiceProvider,
      Provider<Integer> courseIdProvider) {
    return new OutLinePresenter_MembersInjector(mCourseServiceProvider, courseIdProvider);
  }

  @Override
  public void injectMembers(OutLinePresenter instance) {
    injectMCourseService(instance, mCourseServiceProvider.get());
    injectCourseId(instance, courseIdProvider.get());
  }

  public static void injectMCourseService(OutLinePresenter instance,
      CourseService mCourseService) {
    instance.mCourseService = mCourseService;
  }

  /**
   * The provider's Integer is unboxed when passed here from injectMembers. A null throws
   * NullPointerException, leaving mCourseService already set but courseId unchanged.
   */
  public static void injectCourseId(OutLinePresenter instance, int courseId) {
    instance.courseId = courseId;
  }
}
