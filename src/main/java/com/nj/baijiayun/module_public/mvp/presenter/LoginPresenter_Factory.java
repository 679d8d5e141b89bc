/*
 * Creates LoginPresenter through its constructor, which takes the PublicService, so no
 * members-injector step follows. get asks the provider for a service on every call and returns a
 * new presenter. newLoginPresenter builds one from a service the caller already holds.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<PublicService> apiServiceProvider;

  public LoginPresenter_Factory(Provider<PublicService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static LoginPresenter provideInstance(Provider<PublicService> apiServiceProvider) {
    return new LoginPresenter(apiServiceProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<PublicService> apiServiceProvider) {
    return new LoginPresenter_Factory(apiServiceProvider);
  }

  public static LoginPresenter newLoginPresenter(PublicService apiService) {
    return new LoginPresenter(apiService);
  }
}
