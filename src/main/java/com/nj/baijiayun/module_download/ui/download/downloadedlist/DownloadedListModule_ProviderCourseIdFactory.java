/*
 * Dagger factory that supplies the course id by taking the activity from its provider and passing
 * it to DownloadedListModule.providerCourseId. Every get repeats this, so the value comes from the
 * activity the provider returns at that moment.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadedListModule_ProviderCourseIdFactory implements Factory<Integer> {
  private final Provider<DownloadedListActivity> activityProvider;

  public DownloadedListModule_ProviderCourseIdFactory(
      Provider<DownloadedListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(activityProvider);
  }

  public static Integer provideInstance(Provider<DownloadedListActivity> activityProvider) {
    return proxyProviderCourseId(activityProvider.get());
  }

  public static DownloadedListModule_ProviderCourseIdFactory create(
      Provider<DownloadedListActivity> activityProvider) {
    return new DownloadedListModule_ProviderCourseIdFactory(activityProvider);
  }

  /**
   * Returns a primitive int, which is boxed because provideInstance and get return Integer.
   */
  public static int proxyProviderCourseId(DownloadedListActivity instance) {
    return DownloadedListModule.providerCourseId(instance);
  }
}
