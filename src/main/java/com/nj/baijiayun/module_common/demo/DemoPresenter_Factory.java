/*
 * Builds DemoPresenter instances from two String providers: the first supplies the @Remote value
 * and the second the @Local one. Each get call resolves both providers and constructs a new
 * presenter. newDemoPresenter skips the providers when both strings are already at hand.
 */
package com.nj.baijiayun.module_common.demo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoPresenter_Factory implements Factory<DemoPresenter> {
  private final Provider<String> taskIdProvider;

  private final Provider<String> taskId2Provider;

  public DemoPresenter_Factory(Provider<String> taskIdProvider, Provider<String> taskId2Provider) {
    this.taskIdProvider = taskIdProvider;
    this.taskId2Provider = taskId2Provider;
  }

  @Override
  public DemoPresenter get() {
    return provideInstance(taskIdProvider, taskId2Provider);
  }

  public static DemoPresenter provideInstance(Provider<String> taskIdProvider,
      Provider<String> taskId2Provider) {
    // The arguments must stay in constructor order; swapping them would reverse the concatenated
    // id, for example giving "99112".
    return new DemoPresenter(taskIdProvider.get(), taskId2Provider.get());
  }

  public static DemoPresenter_Factory create(Provider<String> taskIdProvider,
      Provider<String> taskId2Provider) {
    return new DemoPresenter_Factory(taskIdProvider, taskId2Provider);
  }

  public static DemoPresenter newDemoPresenter(String taskId, String taskId2) {
    return new DemoPresenter(taskId, taskId2);
  }
}
