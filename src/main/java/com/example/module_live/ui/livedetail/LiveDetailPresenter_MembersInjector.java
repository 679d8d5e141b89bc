/*
 * Sets the presenter's four injected fields on an instance that already exists. This happens
 * either through injectMembers, which reads from the stored providers, or through the static
 * per-field setters that the factory also calls. Plain field assignment works because the fields
 * are package-private and this class is in the same package.
 */
package com.example.module_live.ui.livedetail;

import com.example.module_live.api.LiveService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetailPresenter_MembersInjector implements MembersInjector<LiveDetailPresenter> {
  private final Provider<LiveService> mLiveServiceProvider;

  private final Provider<PublicService> mPublicServiceProvider;

  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Integer> mPeriodIdProvider;

  public LiveDetailPresenter_MembersInjector(
      Provider<LiveService> mLiveServiceProvider,
      Provider<PublicService> mPublicServiceProvider,
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mPeriodIdProvider) {
    this.mLiveServiceProvider = mLiveServiceProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
    this.mPeriodIdProvider = mPeriodIdProvider;
  }

  public static MembersInjector<LiveDetailPresenter> create(
      Provider<LiveService> mLiveServiceProvider,
      Provider<PublicService> mPublicServiceProvider,
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mPeriodIdProvider) {
    return new LiveDetailPresenter_MembersInjector(
        mLiveServiceProvider,
        mPublicServiceProvider,
        mCourseIdProvider,
        mPeriodIdProvider);
  }

  /**
   * Pulls one value from each provider on every call and overwrites any earlier values, including
   * ids changed through setCourseId or setPeriodId.
   */
  @Override
  public void injectMembers(LiveDetailPresenter instance) {
    injectMLiveService(instance, mLiveServiceProvider.get());
    injectMPublicService(instance, mPublicServiceProvider.get());
    injectMCourseId(instance, mCourseIdProvider.get());
    injectMPeriodId(instance, mPeriodIdProvider.get());
  }

  public static void injectMLiveService(LiveDetailPresenter instance, LiveService mLiveService) {
    instance.mLiveService = mLiveService;
  }

  public static void injectMPublicService(LiveDetailPresenter instance, PublicService mPublicService) {
    instance.mPublicService = mPublicService;
  }

  /**
   * The int parameter means an Integer passed here is unboxed by the caller, so a null fails
   * before the assignment.
   */
  public static void injectMCourseId(LiveDetailPresenter instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }

  public static void injectMPeriodId(LiveDetailPresenter instance, int mPeriodId) {
    instance.mPeriodId = mPeriodId;
  }
}
