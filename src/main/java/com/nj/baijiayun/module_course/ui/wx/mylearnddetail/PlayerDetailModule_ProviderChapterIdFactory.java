/*
 * Supplies the chapter id as an Integer binding. Each get() fetches the PlayerActivity from the
 * stored provider, passes it to PlayerDetailModule.providerChapterId and boxes the returned int.
 * The value is recomputed on every call and never cached.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailModule_ProviderChapterIdFactory implements Factory<Integer> {
  private final Provider<PlayerActivity> activityProvider;

  public PlayerDetailModule_ProviderChapterIdFactory(Provider<PlayerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(activityProvider);
  }

  public static Integer provideInstance(Provider<PlayerActivity> activityProvider) {
    // Integer.valueOf reuses cached boxes for values from -128 to 127 and allocates a new Integer
    // otherwise.
    return Integer.valueOf(proxyProviderChapterId(activityProvider.get()));
  }

  public static PlayerDetailModule_ProviderChapterIdFactory create(Provider<PlayerActivity> activityProvider) {
    return new PlayerDetailModule_ProviderChapterIdFactory(activityProvider);
  }

  /**
   * Static so the module method can be called on an activity without creating a factory instance.
   */
  public static int proxyProviderChapterId(PlayerActivity activity) {
    return PlayerDetailModule.providerChapterId(activity);
  }
}
