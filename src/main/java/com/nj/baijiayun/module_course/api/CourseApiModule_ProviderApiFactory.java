/*
 * Dagger factory that yields a CourseService by asking the held Retrofit provider for an instance
 * and passing it to CourseApiModule.providerApi.
 */
package com.nj.baijiayun.module_course.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This factory keeps no instance, so each get() asks the Retrofit provider and creates a new
 * service, and any scoping has to come from a wrapper around it.
 */
public final class CourseApiModule_ProviderApiFactory implements Factory<CourseService> {
  private final Provider<Retrofit> retrofitProvider;

  public CourseApiModule_ProviderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CourseService get() {
    // get() delegates to the static path, so the per-call behaviour lives in one place.
    return provideInstance(retrofitProvider);
  }

  /**
   * It is static so that callers holding only a Provider can get a service without creating the
   * factory.
   */
  public static CourseService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProviderApi(retrofitProvider.get());
  }

  public static CourseApiModule_ProviderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CourseApiModule_ProviderApiFactory(retrofitProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if providerApi ever
   * returns null.
   */
  public static CourseService proxyProviderApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        CourseApiModule.providerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
