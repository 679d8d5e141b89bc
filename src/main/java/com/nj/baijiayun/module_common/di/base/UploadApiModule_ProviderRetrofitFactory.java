/*
 * Stateless Factory for the upload Retrofit: get() and provideInstance() both end in
 * proxyProviderRetrofit(), which calls UploadApiModule.providerRetrofit() and rejects null.
 */
package com.nj.baijiayun.module_common.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class UploadApiModule_ProviderRetrofitFactory implements Factory<Retrofit> {
  /**
   * One shared instance is returned by create(); the factory holds no state.
   */
  private static final UploadApiModule_ProviderRetrofitFactory INSTANCE = new UploadApiModule_ProviderRetrofitFactory();

  @Override
  public Retrofit get() {
    return provideInstance();
  }

  public static Retrofit provideInstance() {
    return proxyProviderRetrofit();
  }

  public static UploadApiModule_ProviderRetrofitFactory create() {
    return INSTANCE;
  }

  public static Retrofit proxyProviderRetrofit() {
    // A null from NetMgr becomes a NullPointerException with this message, since the binding is
    // not @Nullable.
    return Preconditions.checkNotNull(UploadApiModule.providerRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
