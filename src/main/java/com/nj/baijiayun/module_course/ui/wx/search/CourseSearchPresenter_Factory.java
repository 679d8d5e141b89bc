/*
 * Builds CourseSearchPresenter instances for Dagger. get delegates to provideInstance, which calls
 * the no-argument constructor and then injects PublicService through the members injector. This
 * two-step build is needed because the presenter takes the service as a field, not as a
 * constructor argument.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSearchPresenter_Factory implements Factory<CourseSearchPresenter> {
  private final Provider<PublicService> mPublicServiceProvider;

  public CourseSearchPresenter_Factory(Provider<PublicService> mPublicServiceProvider) {
    this.mPublicServiceProvider = mPublicServiceProvider;
  }

  @Override
  public CourseSearchPresenter get() {
    return provideInstance(mPublicServiceProvider);
  }

  public static CourseSearchPresenter provideInstance(
      Provider<PublicService> mPublicServiceProvider) {
    CourseSearchPresenter instance = new CourseSearchPresenter();
    // Field injection can only happen after construction. The provider is asked on every call, so
    // each new presenter gets whatever the provider returns at that moment.
    CourseSearchPresenter_MembersInjector.injectMPublicService(instance, mPublicServiceProvider.get());
    return instance;
  }

  public static CourseSearchPresenter_Factory create(
      Provider<PublicService> mPublicServiceProvider) {
    return new CourseSearchPresenter_Factory(mPublicServiceProvider);
  }

  /**
   * Returns a presenter whose mPublicService is still null, so it must be injected before
   * getListObservable is called.
   */
  public static CourseSearchPresenter newCourseSearchPresenter() {
    return new CourseSearchPresenter();
  }
}
