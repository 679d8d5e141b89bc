/*
 * Supplies the @Qualifier1 type int to Dagger. get asks the provider for the current
 * ChangePhoneVerifyActivity, passes it to ChangePhoneVerifyModule.providerType and boxes the
 * result, so each call reads the intent again.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_public.ui.ChangePhoneVerifyActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneVerifyModule_ProviderTypeFactory implements Factory<Integer> {
  private final Provider<ChangePhoneVerifyActivity> liveDetailActivityProvider;

  public ChangePhoneVerifyModule_ProviderTypeFactory(
      Provider<ChangePhoneVerifyActivity> liveDetailActivityProvider) {
    this.liveDetailActivityProvider = liveDetailActivityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(liveDetailActivityProvider);
  }

  /**
   * The static path used by get. It can also be called with any provider without building a
   * factory.
   */
  public static Integer provideInstance(Provider<ChangePhoneVerifyActivity> liveDetailActivityProvider) {
    return proxyProviderType(liveDetailActivityProvider.get());
  }

  public static ChangePhoneVerifyModule_ProviderTypeFactory create(
      Provider<ChangePhoneVerifyActivity> liveDetailActivityProvider) {
    return new ChangePhoneVerifyModule_ProviderTypeFactory(liveDetailActivityProvider);
  }

  /**
   * No null check is needed here, unlike the MsgList factories, because providerType returns a
   * primitive int.
   */
  public static int proxyProviderType(ChangePhoneVerifyActivity liveDetailActivity) {
    return ChangePhoneVerifyModule.providerType(liveDetailActivity);
  }
}
