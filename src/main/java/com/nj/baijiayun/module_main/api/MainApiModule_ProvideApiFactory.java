/*
 * Factory that produces MainService for injection. Each get() takes a Retrofit from the provider,
 * passes it to MainApiModule.provideApi and refuses a null result.
 */
package com.nj.baijiayun.module_main.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainApiModule_ProvideApiFactory implements Factory<MainService> {
    private final Provider<Retrofit> retrofitProvider;

    public MainApiModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MainService get() {
        return provideInstance(retrofitProvider);
    }

    public static MainService provideInstance(Provider<Retrofit> retrofitProvider) {
        return proxyProvideApi(retrofitProvider.get());
    }

    public static MainApiModule_ProvideApiFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new MainApiModule_ProvideApiFactory(retrofitProvider);
    }

    public static MainService proxyProvideApi(Retrofit retrofit) {
        // If provideApi returns null, this throws with the given message, because the provider
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(MainApiModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
