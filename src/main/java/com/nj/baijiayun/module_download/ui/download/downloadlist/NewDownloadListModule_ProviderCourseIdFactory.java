/*
 * Dagger factory that supplies the course id as an Integer. Each get obtains the activity from its
 * provider and reads the id through NewDownloadListModule.providerCourseId, so the activity must
 * be available whenever the id is requested.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDownloadListModule_ProviderCourseIdFactory
    implements Factory<Integer> {
  private final Provider<NewDownloadListActivity> activityProvider;

  public NewDownloadListModule_ProviderCourseIdFactory(
      Provider<NewDownloadListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(activityProvider);
  }

  public static Integer provideInstance(Provider<NewDownloadListActivity> activityProvider) {
    return proxyProviderCourseId(activityProvider.get());
  }

  public static NewDownloadListModule_ProviderCourseIdFactory create(
      Provider<NewDownloadListActivity> activityProvider) {
    return new NewDownloadListModule_ProviderCourseIdFactory(activityProvider);
  }

  /**
   * Returns a primitive int; provideInstance autoboxes it to the Integer that get returns.
   */
  public static int proxyProviderCourseId(NewDownloadListActivity activity) {
    return NewDownloadListModule.providerCourseId(activity);
  }
}
