/*
 * Dagger factory for the Qualifier1 course id. Each get() resolves the activity from its provider
 * and delegates to LearnDetailModule.providerCourseId. The int result is autoboxed to Integer on
 * the way out.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnDetailModule_ProviderCourseIdFactory implements Factory<Integer> {
  private final Provider<LearnDetailActivity> learnDetailActivityProvider;

  public LearnDetailModule_ProviderCourseIdFactory(
      Provider<LearnDetailActivity> learnDetailActivityProvider) {
    this.learnDetailActivityProvider = learnDetailActivityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(learnDetailActivityProvider);
  }

  public static Integer provideInstance(
      Provider<LearnDetailActivity> learnDetailActivityProvider) {
    return proxyProviderCourseId(learnDetailActivityProvider.get());
  }

  public static LearnDetailModule_ProviderCourseIdFactory create(
      Provider<LearnDetailActivity> learnDetailActivityProvider) {
    return new LearnDetailModule_ProviderCourseIdFactory(learnDetailActivityProvider);
  }

  /**
   * Static bridge that lets other wiring code reach the module method without holding a factory
   * instance.
   */
  public static int proxyProviderCourseId(LearnDetailActivity instance) {
    return LearnDetailModule.providerCourseId(instance);
  }
}
