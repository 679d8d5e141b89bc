/*
 * Dagger factory for the Qualifier2 pay flag. Each get() resolves the activity and delegates to
 * LearnDetailModule.providerIsPay. The boolean result is autoboxed to Boolean.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnDetailModule_ProviderIsPayFactory implements Factory<Boolean> {
  private final Provider<LearnDetailActivity> learnDetailActivityProvider;

  public LearnDetailModule_ProviderIsPayFactory(
      Provider<LearnDetailActivity> learnDetailActivityProvider) {
    this.learnDetailActivityProvider = learnDetailActivityProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(learnDetailActivityProvider);
  }

  public static Boolean provideInstance(
      Provider<LearnDetailActivity> learnDetailActivityProvider) {
    return proxyProviderIsPay(learnDetailActivityProvider.get());
  }

  public static LearnDetailModule_ProviderIsPayFactory create(
      Provider<LearnDetailActivity> learnDetailActivityProvider) {
    return new LearnDetailModule_ProviderIsPayFactory(learnDetailActivityProvider);
  }

  /**
   * Static bridge to the module method, usable without a factory instance.
   */
  public static boolean proxyProviderIsPay(LearnDetailActivity instance) {
    return LearnDetailModule.providerIsPay(instance);
  }
}
