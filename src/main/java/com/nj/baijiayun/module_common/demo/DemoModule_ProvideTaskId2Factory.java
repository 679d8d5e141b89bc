/*
 * Produces the @Local String through one chain. get passes the stored provider to provideInstance,
 * provideInstance resolves the activity, and proxyProvideTaskId2 calls DemoModule.provideTaskId2,
 * which yields "99". create and the constructor only keep the provider.
 */
package com.nj.baijiayun.module_common.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DemoModule_ProvideTaskId2Factory implements Factory<String> {
  private final Provider<DemoActivity> activityProvider;

  public DemoModule_ProvideTaskId2Factory(Provider<DemoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstance(activityProvider);
  }

  public static String provideInstance(Provider<DemoActivity> activityProvider) {
    return proxyProvideTaskId2(activityProvider.get());
  }

  public static DemoModule_ProvideTaskId2Factory create(Provider<DemoActivity> activityProvider) {
    return new DemoModule_ProvideTaskId2Factory(activityProvider);
  }

  public static String proxyProvideTaskId2(DemoActivity activity) {
    // A null result from the module method fails here with a NullPointerException carrying this
    // message, instead of reaching a consumer later.
    return Preconditions.checkNotNull(DemoModule.provideTaskId2(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
