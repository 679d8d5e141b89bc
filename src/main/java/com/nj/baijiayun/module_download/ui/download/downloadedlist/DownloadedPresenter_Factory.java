/*
 * Dagger factory for DownloadedPresenter. It builds the presenter with the no-argument
 * constructor, then fills mCourseId and downloadService through the static setters of
 * DownloadedPresenter_MembersInjector. Each get creates a new presenter and reads both providers
 * again.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import com.nj.baijiayun.module_download.api.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadedPresenter_Factory implements Factory<DownloadedPresenter> {
  private final Provider<Integer> mCourseIdProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  public DownloadedPresenter_Factory(
      Provider<Integer> mCourseIdProvider,
      Provider<DownloadService> downloadServiceProvider) {
    this.mCourseIdProvider = mCourseIdProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public DownloadedPresenter get() {
    return provideInstance(mCourseIdProvider, downloadServiceProvider);
  }

  public static DownloadedPresenter provideInstance(
      Provider<Integer> mCourseIdProvider,
      Provider<DownloadService> downloadServiceProvider) {
    DownloadedPresenter instance = new DownloadedPresenter();
    DownloadedPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
    DownloadedPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  public static DownloadedPresenter_Factory create(
      Provider<Integer> mCourseIdProvider,
      Provider<DownloadService> downloadServiceProvider) {
    return new DownloadedPresenter_Factory(mCourseIdProvider, downloadServiceProvider);
  }

  /**
   * Builds a presenter without filling its fields, so mCourseId is 0 and downloadService is null
   * until they are injected.
   */
  public static DownloadedPresenter newDownloadedPresenter() {
    return new DownloadedPresenter();
  }
}
