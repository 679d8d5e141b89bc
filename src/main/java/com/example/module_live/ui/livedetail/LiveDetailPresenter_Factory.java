/*
 * Dagger factory that builds LiveDetailPresenter. Each get call creates a new presenter with the
 * no-arg constructor and then sets its four fields through the members injector's static setters,
 * in the order service, public service, course id, period id. The Integer providers are unboxed
 * into int fields, so a null from either one throws NullPointerException. create only wraps the
 * providers, and newLiveDetailPresenter returns an instance with no fields injected.
 */
package com.example.module_live.ui.livedetail;

import com.example.module_live.api.LiveService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every get pulls fresh values from them.
 */
public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
  private final Provider<LiveService> mLiveServiceProvider;

  private final Provider<PublicService> mPublicServiceProvider;

  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Integer> mPeriodIdProvider;

  public LiveDetailPresenter_Factory(
      Provider<LiveService> mLiveServiceProvider,
      Provider<PublicService> mPublicServiceProvider,
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mPeriodIdProvider) {
    this.mLiveServiceProvider = mLiveServiceProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
    this.mPeriodIdProvider = mPeriodIdProvider;
  }

  @Override
  public LiveDetailPresenter get() {
    return provideInstance(
        mLiveServiceProvider,
        mPublicServiceProvider,
        mCourseIdProvider,
        mPeriodIdProvider);
  }

  /**
   * Static so that code which already has the providers can build a fully injected presenter
   * without creating a factory.
   */
  public static LiveDetailPresenter provideInstance(
      Provider<LiveService> mLiveServiceProvider,
      Provider<PublicService> mPublicServiceProvider,
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mPeriodIdProvider) {
    LiveDetailPresenter instance = new LiveDetailPresenter();
    LiveDetailPresenter_MembersInjector.injectMLiveService(
        instance, mLiveServiceProvider.get());
    LiveDetailPresenter_MembersInjector.injectMPublicService(
        instance, mPublicServiceProvider.get());
    LiveDetailPresenter_MembersInjector.injectMCourseId(
        instance, mCourseIdProvider.get());
    LiveDetailPresenter_MembersInjector.injectMPeriodId(
        instance, mPeriodIdProvider.get());
    return instance;
  }

  public static LiveDetailPresenter_Factory create(
      Provider<LiveService> mLiveServiceProvider,
      Provider<PublicService> mPublicServiceProvider,
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mPeriodIdProvider) {
    return new LiveDetailPresenter_Factory(
        mLiveServiceProvider,
        mPublicServiceProvider,
        mCourseIdProvider,
        mPeriodIdProvider);
  }

  /**
   * Returns a presenter whose services are null and whose ids are 0 until something injects them.
   */
  public static LiveDetailPresenter newLiveDetailPresenter() {
    return new LiveDetailPresenter();
  }
}
