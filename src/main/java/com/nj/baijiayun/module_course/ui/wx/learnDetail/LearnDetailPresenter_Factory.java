/*
 * Dagger factory that builds LearnDetailPresenter. It creates the presenter with the no-argument
 * constructor, then sets its four fields one by one from their providers. Because injection
 * happens after construction, the constructor must not use mCourseService, mPublicService,
 * mCourseId or isPay. Those fields hold default values until provideInstance finishes.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnDetailPresenter_Factory implements Factory<LearnDetailPresenter> {
  private final Provider<CourseService> mCourseServiceProvider;

  private final Provider<PublicService> mPublicServiceProvider;

  /**
   * Supplies the Qualifier1 course id read from the Intent.
   */
  private final Provider<Integer> mCourseIdProvider;

  /**
   * Supplies the Qualifier2 pay flag read from the Intent.
   */
  private final Provider<Boolean> isPayProvider;

  public LearnDetailPresenter_Factory(Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider,
      Provider<Boolean> isPayProvider) {
    this.mCourseServiceProvider = mCourseServiceProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
    this.isPayProvider = isPayProvider;
  }

  @Override
  public LearnDetailPresenter get() {
    return provideInstance(mCourseServiceProvider, mPublicServiceProvider, mCourseIdProvider, isPayProvider);
  }

  public static LearnDetailPresenter provideInstance(
      Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider,
      Provider<Boolean> isPayProvider) {
    LearnDetailPresenter instance = new LearnDetailPresenter();
    // Each provider is read once at build time. The id and pay flag are therefore fixed when the
    // presenter is created, and only setCourseId changes the id later.
    LearnDetailPresenter_MembersInjector.injectMCourseService(instance, mCourseServiceProvider.get());
    LearnDetailPresenter_MembersInjector.injectMPublicService(instance, mPublicServiceProvider.get());
    LearnDetailPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
    LearnDetailPresenter_MembersInjector.injectIsPay(instance, isPayProvider.get());
    return instance;
  }

  public static LearnDetailPresenter_Factory create(
      Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider, Provider<Integer> mCourseIdProvider,
      Provider<Boolean> isPayProvider) {
    return new LearnDetailPresenter_Factory(mCourseServiceProvider, mPublicServiceProvider, mCourseIdProvider, isPayProvider);
  }

  /**
   * Returns a bare presenter with none of its fields injected, so a caller must inject it before
   * use.
   */
  public static LearnDetailPresenter newLearnDetailPresenter() {
    return new LearnDetailPresenter();
  }
}
