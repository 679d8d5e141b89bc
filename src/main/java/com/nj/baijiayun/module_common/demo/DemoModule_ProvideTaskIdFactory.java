/*
 * Produces the @Remote String through one chain. get passes the stored provider to
 * provideInstance, provideInstance resolves the activity, and proxyProvideTaskId calls
 * DemoModule.provideTaskId, which yields "112". create and the constructor only keep the provider.
 */
package com.nj.baijiayun.module_common.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DemoModule_ProvideTaskIdFactory implements Factory<String> {
  private final Provider<DemoActivity> activityProvider;

  public DemoModule_ProvideTaskIdFactory(Provider<DemoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstance(activityProvider);
  }

  public static String provideInstance(Provider<DemoActivity> activityProvider) {
    return proxyProvideTaskId(activityProvider.get());
  }

  public static DemoModule_ProvideTaskIdFactory create(Provider<DemoActivity> activityProvider) {
    return new DemoModule_ProvideTaskIdFactory(activityProvider);
  }

  public static String proxyProvideTaskId(DemoActivity activity) {
    // A null result from the module method fails here with a NullPointerException carrying this
    // message, instead of reaching a consumer later.
    return Preconditions.checkNotNull(DemoModule.provideTaskId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
