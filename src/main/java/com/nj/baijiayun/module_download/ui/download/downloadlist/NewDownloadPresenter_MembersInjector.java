/*
 * Sets NewDownloadPresenter's injectable fields on an existing instance. injectMembers takes the
 * values from the stored providers, while the static helpers, which the factory also uses, take
 * values passed in. Fields are assigned directly, so they have to stay non-private and this class
 * has to stay in the presenter's package.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import com.nj.baijiayun.module_download.api.DownloadService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDownloadPresenter_MembersInjector
    implements MembersInjector<NewDownloadPresenter> {
  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<Integer> mCourseIdProvider;

  public NewDownloadPresenter_MembersInjector(Provider<DownloadService> downloadServiceProvider,
      Provider<Integer> mCourseIdProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
  }

  public static MembersInjector<NewDownloadPresenter> create(
      Provider<DownloadService> downloadServiceProvider, Provider<Integer> mCourseIdProvider) {
    return new NewDownloadPresenter_MembersInjector(downloadServiceProvider, mCourseIdProvider);
  }

  @Override
  public void injectMembers(NewDownloadPresenter instance) {
    injectDownloadService(instance, downloadServiceProvider.get());
    // The Integer from the provider is unboxed into the int field here, so a null course id
    // throws.
    injectMCourseId(instance, mCourseIdProvider.get());
  }

  public static void injectDownloadService(NewDownloadPresenter instance,
      DownloadService downloadService) {
    instance.downloadService = downloadService;
  }

  public static void injectMCourseId(NewDownloadPresenter instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }
}
