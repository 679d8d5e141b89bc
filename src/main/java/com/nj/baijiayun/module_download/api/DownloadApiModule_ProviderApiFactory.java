/*
 * Dagger factory that yields a DownloadService by asking the held Retrofit provider for an
 * instance and passing it to DownloadApiModule.providerApi. The get, provideInstance and
 * proxyProviderApi methods form one chain, and create only wraps the provider.
 */
package com.nj.baijiayun.module_download.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DownloadApiModule_ProviderApiFactory implements Factory<DownloadService> {
  private final Provider<Retrofit> retrofitProvider;

  public DownloadApiModule_ProviderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadService get() {
    return provideInstance(retrofitProvider);
  }

  public static DownloadService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProviderApi(retrofitProvider.get());
  }

  public static DownloadApiModule_ProviderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new DownloadApiModule_ProviderApiFactory(retrofitProvider);
  }

  public static DownloadService proxyProviderApi(Retrofit retrofit) {
    // A null from providerApi becomes a NullPointerException with this message instead of being
    // handed out.
    return Preconditions.checkNotNull(
        DownloadApiModule.providerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
