/*
 * Dagger factory for LiveService that holds a Retrofit provider. On each get it pulls a fresh
 * Retrofit from that provider and passes it through the module's static providerApi method. A null
 * result is rejected rather than returned.
 */
package com.example.module_live.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveApiModule_ProviderApiFactory implements Factory<LiveService> {
  private final Provider<Retrofit> retrofitProvider;

  public LiveApiModule_ProviderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveService get() {
    // Delegates to the static path, so injection through get and direct calls to provideInstance
    // behave the same.
    return provideInstance(retrofitProvider);
  }

  public static LiveService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProviderApi(retrofitProvider.get());
  }

  public static LiveApiModule_ProviderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LiveApiModule_ProviderApiFactory(retrofitProvider);
  }

  public static LiveService proxyProviderApi(Retrofit retrofit) {
    // A null from providerApi throws here with this message instead of reaching an injection site,
    // because the method is not marked nullable.
    return Preconditions.checkNotNull(LiveApiModule.providerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
