/*
 * Dagger member injector for DownloadedPresenter that writes the course id and the download
 * service straight into its package-visible fields, reading each Provider once per injectMembers
 * call.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import com.nj.baijiayun.module_download.api.DownloadService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadedPresenter_MembersInjector implements MembersInjector<DownloadedPresenter> {
  private final Provider<Integer> mCourseIdProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  public DownloadedPresenter_MembersInjector(
      Provider<Integer> mCourseIdProvider,
      Provider<DownloadService> downloadServiceProvider) {
    this.mCourseIdProvider = mCourseIdProvider;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  public static MembersInjector<DownloadedPresenter> create(
      Provider<Integer> mCourseIdProvider,
      Provider<DownloadService> downloadServiceProvider) {
    return new DownloadedPresenter_MembersInjector(mCourseIdProvider, downloadServiceProvider);
  }

  @Override
  public void injectMembers(DownloadedPresenter instance) {
    injectMCourseId(instance, mCourseIdProvider.get());
    injectDownloadService(instance, downloadServiceProvider.get());
  }

  /**
   * Static so that DownloadedPresenter_Factory can call it right after construction; the int
   * parameter unboxes the provider's Integer.
   */
  public static void injectMCourseId(DownloadedPresenter instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }

  public static void injectDownloadService(
      DownloadedPresenter instance, DownloadService downloadService) {
    instance.downloadService = downloadService;
  }
}
