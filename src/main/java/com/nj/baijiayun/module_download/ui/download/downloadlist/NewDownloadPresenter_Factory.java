/*
 * Builds NewDownloadPresenter instances for injection. It creates each one with the no-argument
 * constructor, then sets the service and course id from the two providers. get asks the providers
 * again on every call, so each call returns a new presenter.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import com.nj.baijiayun.module_download.api.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDownloadPresenter_Factory implements Factory<NewDownloadPresenter> {
  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<Integer> mCourseIdProvider;

  public NewDownloadPresenter_Factory(Provider<DownloadService> downloadServiceProvider,
      Provider<Integer> mCourseIdProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
  }

  @Override
  public NewDownloadPresenter get() {
    return provideInstance(downloadServiceProvider, mCourseIdProvider);
  }

  public static NewDownloadPresenter provideInstance(
      Provider<DownloadService> downloadServiceProvider, Provider<Integer> mCourseIdProvider) {
    // The constructor only creates empty collections. Both injected fields are set right after, in
    // this order, before the instance is returned.
    NewDownloadPresenter instance = new NewDownloadPresenter();
    NewDownloadPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    NewDownloadPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
    return instance;
  }

  public static NewDownloadPresenter_Factory create(
      Provider<DownloadService> downloadServiceProvider, Provider<Integer> mCourseIdProvider) {
    return new NewDownloadPresenter_Factory(downloadServiceProvider, mCourseIdProvider);
  }

  /**
   * Returns a presenter with no fields injected, so downloadService stays null until something
   * sets it.
   */
  public static NewDownloadPresenter newNewDownloadPresenter() {
    return new NewDownloadPresenter();
  }
}
