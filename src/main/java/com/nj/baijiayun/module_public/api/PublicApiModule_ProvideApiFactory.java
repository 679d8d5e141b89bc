/*
 * Dagger factory for the default PublicService binding. get and provideInstance read a Retrofit
 * from the provider on every call and pass it to proxyProvideApi. That method calls
 * PublicApiModule.provideApi and throws a NullPointerException with the given message if the
 * result is null. create wraps whatever provider it is given.
 */
package com.nj.baijiayun.module_public.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PublicApiModule_ProvideApiFactory implements Factory<PublicService> {
  private final Provider<Retrofit> retrofitProvider;

  public PublicApiModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PublicService get() {
    return provideInstance(retrofitProvider);
  }

  public static PublicService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideApi(retrofitProvider.get());
  }

  public static PublicApiModule_ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PublicApiModule_ProvideApiFactory(retrofitProvider);
  }

  public static PublicService proxyProvideApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(PublicApiModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
