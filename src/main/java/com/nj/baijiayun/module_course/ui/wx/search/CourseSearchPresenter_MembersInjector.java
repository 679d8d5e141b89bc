/*
 * Sets CourseSearchPresenter's package-visible mPublicService field in one of two ways.
 * injectMembers reads the provider once per call. The static injectMPublicService is what the
 * factory calls right after it constructs a presenter.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSearchPresenter_MembersInjector implements MembersInjector<CourseSearchPresenter> {
  private final Provider<PublicService> mPublicServiceProvider;

  public CourseSearchPresenter_MembersInjector(Provider<PublicService> mPublicServiceProvider) {
    this.mPublicServiceProvider = mPublicServiceProvider;
  }

  public static MembersInjector<CourseSearchPresenter> create(
      Provider<PublicService> mPublicServiceProvider) {
    return new CourseSearchPresenter_MembersInjector(mPublicServiceProvider);
  }

  @Override
  public void injectMembers(CourseSearchPresenter instance) {
    injectMPublicService(instance, mPublicServiceProvider.get());
  }

  /**
   * Assigns whatever value is passed, null included, with no check, and replaces any earlier
   * value.
   */
  public static void injectMPublicService(CourseSearchPresenter instance,
      PublicService mPublicService) {
    instance.mPublicService = mPublicService;
  }
}
