/*
 * Dagger factory that builds a LearnCalendarPresenter with its no-argument constructor and then
 * writes the course and public services into it.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for LearnCalendarPresenter that holds both service providers. Each get() builds a new
 * presenter and asks each provider once.
 */
public final class LearnCalendarPresenter_Factory implements Factory<LearnCalendarPresenter> {
  private final Provider<CourseService> mCourseServiceProvider;
  private final Provider<PublicService> mPublicServiceProvider;

  public LearnCalendarPresenter_Factory(Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    this.mCourseServiceProvider = mCourseServiceProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
  }

  @Override
  public LearnCalendarPresenter get() {
    // Hands off to the static builder that other code can call with the same providers.
    return provideInstance(mCourseServiceProvider, mPublicServiceProvider);
  }

  public static LearnCalendarPresenter provideInstance(Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    // The fields are assigned directly, which works because they are visible within the package.
    // The presenter is constructed first, so its services stay unset until both assignments below
    // have run.
    LearnCalendarPresenter instance = new LearnCalendarPresenter();
    instance.mCourseService = mCourseServiceProvider.get();
    instance.mPublicService = mPublicServiceProvider.get();
    return instance;
  }

  public static LearnCalendarPresenter_Factory create(Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    return new LearnCalendarPresenter_Factory(mCourseServiceProvider, mPublicServiceProvider);
  }

  /**
   * Constructor only: both services stay null unless the caller sets them.
   */
  public static LearnCalendarPresenter newLearnCalendarPresenter() {
    return new LearnCalendarPresenter();
  }
}
