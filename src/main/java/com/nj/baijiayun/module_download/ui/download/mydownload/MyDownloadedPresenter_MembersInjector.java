/*
 * Sets the downloadService field of an existing MyDownloadedPresenter from a provider; the static
 * injectDownloadService lets the factory do the same without building an injector object.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import com.nj.baijiayun.module_download.api.DownloadService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyDownloadedPresenter_MembersInjector implements MembersInjector<MyDownloadedPresenter> {
  private final Provider<DownloadService> downloadServiceProvider;

  public MyDownloadedPresenter_MembersInjector(Provider<DownloadService> downloadServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static MembersInjector<MyDownloadedPresenter> create(
      Provider<DownloadService> downloadServiceProvider) {
    return new MyDownloadedPresenter_MembersInjector(downloadServiceProvider);
  }

  @Override
  public void injectMembers(MyDownloadedPresenter instance) {
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why it must not be private and why this
   * class shares the presenter's package.
   */
  public static void injectDownloadService(MyDownloadedPresenter instance,
      DownloadService downloadService) {
    instance.downloadService = downloadService;
  }
}
