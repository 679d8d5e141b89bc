/*
 * Supplies the @Qualifier2 title string to Dagger. get fetches the current MsgListActivity from
 * the provider and hands it to MsgListModule.providerTitle, reading the intent again on every
 * call.
 */
package com.nj.baijiayun.module_public.mvp.module;

import com.nj.baijiayun.module_public.ui.MsgListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgListModule_ProviderTitleFactory implements Factory<String> {
  private final Provider<MsgListActivity> msgListActivityProvider;

  public MsgListModule_ProviderTitleFactory(Provider<MsgListActivity> msgListActivityProvider) {
    this.msgListActivityProvider = msgListActivityProvider;
  }

  @Override
  public String get() {
    return provideInstance(msgListActivityProvider);
  }

  public static String provideInstance(Provider<MsgListActivity> msgListActivityProvider) {
    return proxyProviderTitle(msgListActivityProvider.get());
  }

  public static MsgListModule_ProviderTitleFactory create(
      Provider<MsgListActivity> msgListActivityProvider) {
    return new MsgListModule_ProviderTitleFactory(msgListActivityProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when providerTitle returns null,
   * such as when the intent lacks a "title" extra. A missing intent passes through as an empty
   * string.
   */
  public static String proxyProviderTitle(MsgListActivity msgListActivity) {
    return Preconditions.checkNotNull(
        MsgListModule.providerTitle(msgListActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
