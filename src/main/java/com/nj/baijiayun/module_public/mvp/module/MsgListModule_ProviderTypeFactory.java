/*
 * Supplies the @Qualifier1 type string to Dagger. get obtains the current MsgListActivity from the
 * provider and passes it to MsgListModule.providerType, reading the intent again each call.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_public.ui.MsgListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgListModule_ProviderTypeFactory implements Factory<String> {
  private final Provider<MsgListActivity> msgListActivityProvider;

  public MsgListModule_ProviderTypeFactory(Provider<MsgListActivity> msgListActivityProvider) {
    this.msgListActivityProvider = msgListActivityProvider;
  }

  @Override
  public String get() {
    return provideInstance(msgListActivityProvider);
  }

  public static String provideInstance(Provider<MsgListActivity> msgListActivityProvider) {
    return proxyProviderType(msgListActivityProvider.get());
  }

  public static MsgListModule_ProviderTypeFactory create(
      Provider<MsgListActivity> msgListActivityProvider) {
    return new MsgListModule_ProviderTypeFactory(msgListActivityProvider);
  }

  /**
   * checkNotNull throws with this message if providerType returns null, as when the intent has no
   * "type" extra. An absent intent yields an empty string and passes.
   */
  public static String proxyProviderType(MsgListActivity msgListActivity) {
    return Preconditions.checkNotNull(
        MsgListModule.providerType(msgListActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
