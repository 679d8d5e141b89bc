/*
 * Sets the service and course-id fields of a CourseDetailPresenter that already exists, taking
 * each value from one of three providers. injectMembers reads each provider once per call, in the
 * order course service, public service, course id. It hands each value to a static setter that
 * writes the field directly. The same setters can also be called on their own to fill a single
 * field.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailPresenter_MembersInjector implements MembersInjector<CourseDetailPresenter> {
  private final Provider<CourseService> mCourseServicesProvider;

  private final Provider<PublicService> mPublicServiceProvider;

  /**
   * Yields a boxed Integer that injectMCourseId takes as an int, so a null from this provider
   * throws NullPointerException at unboxing, after both service fields are already set.
   */
  private final Provider<Integer> mCourseIdProvider;

  public CourseDetailPresenter_MembersInjector(Provider<CourseService> mCourseServicesProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider) {
    this.mCourseServicesProvider = mCourseServicesProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
  }

  public static MembersInjector<CourseDetailPresenter> create(
      Provider<CourseService> mCourseServicesProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider) {
    return new CourseDetailPresenter_MembersInjector(mCourseServicesProvider,
        mPublicServiceProvider, mCourseIdProvider);
  }

  @Override
  public void injectMembers(CourseDetailPresenter instance) {
    injectMCourseServices(instance, mCourseServicesProvider.get());
    injectMPublicService(instance, mPublicServiceProvider.get());
    injectMCourseId(instance, mCourseIdProvider.get());
  }

  public static void injectMCourseServices(CourseDetailPresenter instance,
      CourseService mCourseServices) {
    instance.mCourseServices = mCourseServices;
  }

  public static void injectMPublicService(CourseDetailPresenter instance,
      PublicService mPublicService) {
    instance.mPublicService = mPublicService;
  }

  public static void injectMCourseId(CourseDetailPresenter instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }
}
