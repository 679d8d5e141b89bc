/*
 * Supplies the tab index as a boxed Integer: it fetches the activity from its provider and calls
 * MyDownloadModule.providerIndex. Nothing is cached, so each get reads the activity's intent
 * again.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadModule_ProviderIndexFactory implements Factory<Integer> {
  private final Provider<MyDownloadActivity> activityProvider;

  public MyDownloadModule_ProviderIndexFactory(Provider<MyDownloadActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(activityProvider);
  }

  public static Integer provideInstance(Provider<MyDownloadActivity> activityProvider) {
    return proxyProviderIndex(activityProvider.get());
  }

  public static MyDownloadModule_ProviderIndexFactory create(
      Provider<MyDownloadActivity> activityProvider) {
    return new MyDownloadModule_ProviderIndexFactory(activityProvider);
  }

  /**
   * Direct entry to the module method for callers that already hold the activity; returns the
   * unboxed int.
   */
  public static int proxyProviderIndex(MyDownloadActivity activity) {
    return MyDownloadModule.providerIndex(activity);
  }
}
