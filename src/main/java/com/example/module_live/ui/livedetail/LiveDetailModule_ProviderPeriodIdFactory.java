/*
 * Supplies the period id as a Factory<Integer>, calling LiveDetailModule.providerPeriodId with the
 * activity from its provider each time get() runs.
 */
package com.example.module_live.ui.livedetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDetailModule_ProviderPeriodIdFactory implements Factory<Integer> {
  /**
   * No value is cached here; each get() takes the activity anew and reads "periodId" from its
   * intent, which yields 0 if it is absent.
   */
  private final Provider<LiveDetailActivity> liveDetailActivityProvider;

  public LiveDetailModule_ProviderPeriodIdFactory(
      Provider<LiveDetailActivity> liveDetailActivityProvider) {
    this.liveDetailActivityProvider = liveDetailActivityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(liveDetailActivityProvider);
  }

  public static Integer provideInstance(Provider<LiveDetailActivity> liveDetailActivityProvider) {
    return proxyProviderPeriodId(liveDetailActivityProvider.get());
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static LiveDetailModule_ProviderPeriodIdFactory create(
      Provider<LiveDetailActivity> liveDetailActivityProvider) {
    return new LiveDetailModule_ProviderPeriodIdFactory(liveDetailActivityProvider);
  }

  /**
   * Gives callers the primitive int straight from the module method; the boxed form comes only
   * from provideInstance.
   */
  public static int proxyProviderPeriodId(LiveDetailActivity liveDetailActivity) {
    return LiveDetailModule.providerPeriodId(liveDetailActivity);
  }
}
