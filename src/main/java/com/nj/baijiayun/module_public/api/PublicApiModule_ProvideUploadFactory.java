/*
 * Factory for the upload-qualified PublicService, shaped like the default one. Each get reads a
 * Retrofit from the provider and hands it to PublicApiModule.provideUpload through
 * proxyProvideUpload, which rejects a null result with a NullPointerException. The factory keeps
 * no instance, so every get builds a new client.
 */
package com.nj.baijiayun.module_public.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PublicApiModule_ProvideUploadFactory implements Factory<PublicService> {
  private final Provider<Retrofit> retrofitProvider;

  public PublicApiModule_ProvideUploadFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PublicService get() {
    return provideInstance(retrofitProvider);
  }

  public static PublicService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideUpload(retrofitProvider.get());
  }

  public static PublicApiModule_ProvideUploadFactory create(Provider<Retrofit> retrofitProvider) {
    return new PublicApiModule_ProvideUploadFactory(retrofitProvider);
  }

  public static PublicService proxyProvideUpload(Retrofit retrofit) {
    return Preconditions.checkNotNull(PublicApiModule.provideUpload(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
