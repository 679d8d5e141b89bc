/*
 * Supplies the course id as an Integer binding. Each get() obtains the PlayerActivity from the
 * stored provider, hands it to PlayerDetailModule.providerCourseId and boxes the int result.
 * Nothing is cached, so repeated calls query the module again.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailModule_ProviderCourseIdFactory implements Factory<Integer> {
  private final Provider<PlayerActivity> activityProvider;

  public PlayerDetailModule_ProviderCourseIdFactory(Provider<PlayerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(activityProvider);
  }

  public static Integer provideInstance(Provider<PlayerActivity> activityProvider) {
    // The activity provider is read on every call, so the id reflects the activity returned at
    // that moment.
    return Integer.valueOf(proxyProviderCourseId(activityProvider.get()));
  }

  public static PlayerDetailModule_ProviderCourseIdFactory create(Provider<PlayerActivity> activityProvider) {
    return new PlayerDetailModule_ProviderCourseIdFactory(activityProvider);
  }

  /**
   * Static bridge that lets callers reach the module method directly with an activity.
   */
  public static int proxyProviderCourseId(PlayerActivity activity) {
    return PlayerDetailModule.providerCourseId(activity);
  }
}
