/*
 * Builds LoginByPwdPresenter instances for Dagger. get calls the no-argument constructor and then
 * sets apiService through the members injector, so each call returns a new, fully injected object.
 * newLoginByPwdPresenter skips injection and leaves apiService null.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByPwdPresenter_Factory implements Factory<LoginByPwdPresenter> {
  private final Provider<PublicService> apiServiceProvider;

  public LoginByPwdPresenter_Factory(Provider<PublicService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginByPwdPresenter get() {
    return provideInstance(apiServiceProvider);
  }

  public static LoginByPwdPresenter provideInstance(Provider<PublicService> apiServiceProvider) {
    LoginByPwdPresenter instance = new LoginByPwdPresenter();
    // Injection runs after construction, so the constructor body cannot use apiService.
    LoginByPwdPresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LoginByPwdPresenter_Factory create(Provider<PublicService> apiServiceProvider) {
    return new LoginByPwdPresenter_Factory(apiServiceProvider);
  }

  public static LoginByPwdPresenter newLoginByPwdPresenter() {
    return new LoginByPwdPresenter();
  }
}
