/*
 * Supplies the course type as an Integer binding. Each get() takes the PlayerActivity from the
 * stored provider, passes it to PlayerDetailModule.providerCourseType and boxes the returned int.
 * Every call recomputes the value, and the factory keeps no state beyond the provider.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailModule_ProviderCourseTypeFactory implements Factory<Integer> {
  private final Provider<PlayerActivity> activityProvider;

  public PlayerDetailModule_ProviderCourseTypeFactory(Provider<PlayerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(activityProvider);
  }

  public static Integer provideInstance(Provider<PlayerActivity> activityProvider) {
    // Boxing with Integer.valueOf yields a shared instance for small values such as 0 or 1, so
    // identity comparisons between results are not reliable.
    return Integer.valueOf(proxyProviderCourseType(activityProvider.get()));
  }

  public static PlayerDetailModule_ProviderCourseTypeFactory create(
      Provider<PlayerActivity> activityProvider) {
    return new PlayerDetailModule_ProviderCourseTypeFactory(activityProvider);
  }

  /**
   * Static so callers holding an activity can get the course type without a factory instance.
   */
  public static int proxyProviderCourseType(PlayerActivity activity) {
    return PlayerDetailModule.providerCourseType(activity);
  }
}
