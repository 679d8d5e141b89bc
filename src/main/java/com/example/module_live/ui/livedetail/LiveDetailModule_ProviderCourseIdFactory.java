/*
 * Supplies the course id as a Factory<Integer>. get() takes the activity from its provider and
 * passes it to LiveDetailModule.providerCourseId, which boxes the int result.
 */
package com.example.module_live.ui.livedetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDetailModule_ProviderCourseIdFactory implements Factory<Integer> {
  /**
   * The activity is fetched again on every get(), so each call reads that activity's current
   * intent.
   */
  private final Provider<LiveDetailActivity> liveDetailActivityProvider;

  public LiveDetailModule_ProviderCourseIdFactory(
      Provider<LiveDetailActivity> liveDetailActivityProvider) {
    this.liveDetailActivityProvider = liveDetailActivityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(liveDetailActivityProvider);
  }

  public static Integer provideInstance(Provider<LiveDetailActivity> liveDetailActivityProvider) {
    return proxyProviderCourseId(liveDetailActivityProvider.get());
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static LiveDetailModule_ProviderCourseIdFactory create(
      Provider<LiveDetailActivity> liveDetailActivityProvider) {
    return new LiveDetailModule_ProviderCourseIdFactory(liveDetailActivityProvider);
  }

  /**
   * Returns the unboxed int; provideInstance depends on autoboxing to turn it into an Integer.
   */
  public static int proxyProviderCourseId(LiveDetailActivity liveDetailActivity) {
    return LiveDetailModule.providerCourseId(liveDetailActivity);
  }
}
