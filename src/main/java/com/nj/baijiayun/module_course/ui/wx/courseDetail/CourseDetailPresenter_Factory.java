/*
 * Dagger factory that builds a CourseDetailPresenter with its no-argument constructor and then
 * writes the course service, the public service and the course id into it.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CourseDetailPresenter. It keeps the three providers and reads them only when
 * an instance is built, so each get() yields a new presenter holding whatever values the providers
 * return at that moment.
 */
public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  private final Provider<CourseService> mCourseServicesProvider;
  private final Provider<PublicService> mPublicServiceProvider;
  private final Provider<Integer> mCourseIdProvider;

  public CourseDetailPresenter_Factory(Provider<CourseService> mCourseServicesProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider) {
    this.mCourseServicesProvider = mCourseServicesProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    // Hands off to the static builder, so code holding the same providers can build the presenter
    // without a factory instance.
    return provideInstance(mCourseServicesProvider, mPublicServiceProvider, mCourseIdProvider);
  }

  public static CourseDetailPresenter provideInstance(Provider<CourseService> mCourseServicesProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider) {
    // The presenter is constructed first and its fields are written afterwards through the members
    // injector. Until the last injection below has run, it has neither its services nor its course
    // id.
    CourseDetailPresenter instance = new CourseDetailPresenter();
    CourseDetailPresenter_MembersInjector.injectMCourseServices(instance, mCourseServicesProvider.get());
    CourseDetailPresenter_MembersInjector.injectMPublicService(instance, mPublicServiceProvider.get());
    CourseDetailPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
    return instance;
  }

  public static CourseDetailPresenter_Factory create(Provider<CourseService> mCourseServicesProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider) {
    // Only stores the providers; nothing is read from them until get() or provideInstance runs.
    return new CourseDetailPresenter_Factory(mCourseServicesProvider, mPublicServiceProvider, mCourseIdProvider);
  }

  /**
   * Returns a presenter with nothing injected: both services and the course id keep their defaults
   * unless the caller sets them.
   */
  public static CourseDetailPresenter newCourseDetailPresenter() {
    return new CourseDetailPresenter();
  }
}
