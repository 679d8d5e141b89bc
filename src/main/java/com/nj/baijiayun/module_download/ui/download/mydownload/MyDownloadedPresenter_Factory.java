/*
 * Builds MyDownloadedPresenter instances: the no-argument constructor runs first, then
 * DownloadService is pulled from its provider and set through
 * MyDownloadedPresenter_MembersInjector. get and provideInstance share this path; create only
 * stores the provider.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import com.nj.baijiayun.module_download.api.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyDownloadedPresenter_Factory implements Factory<MyDownloadedPresenter> {
  private final Provider<DownloadService> downloadServiceProvider;

  public MyDownloadedPresenter_Factory(Provider<DownloadService> downloadServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public MyDownloadedPresenter get() {
    return provideInstance(downloadServiceProvider);
  }

  public static MyDownloadedPresenter provideInstance(
      Provider<DownloadService> downloadServiceProvider) {
    // The field is set after construction, so the constructor itself cannot use downloadService.
    MyDownloadedPresenter instance = new MyDownloadedPresenter();
    MyDownloadedPresenter_MembersInjector.injectDownloadService(instance, downloadServiceProvider.get());
    return instance;
  }

  public static MyDownloadedPresenter_Factory create(
      Provider<DownloadService> downloadServiceProvider) {
    return new MyDownloadedPresenter_Factory(downloadServiceProvider);
  }

  /**
   * Returns a presenter whose downloadService is still null; the caller has to inject it before
   * getProgress is called.
   */
  public static MyDownloadedPresenter newMyDownloadedPresenter() {
    return new MyDownloadedPresenter();
  }
}
