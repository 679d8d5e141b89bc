/*
 * Sets the apiService field of an existing LoginByPwdPresenter from a PublicService provider. The
 * factory calls the static injectApiService directly, right after it constructs the presenter.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByPwdPresenter_MembersInjector
    implements MembersInjector<LoginByPwdPresenter> {
  private final Provider<PublicService> apiServiceProvider;

  public LoginByPwdPresenter_MembersInjector(Provider<PublicService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LoginByPwdPresenter> create(
      Provider<PublicService> apiServiceProvider) {
    return new LoginByPwdPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LoginByPwdPresenter instance) {
    // Calls get on the provider once per injected instance.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(LoginByPwdPresenter instance, PublicService apiService) {
    // Writes the field directly, which only compiles while apiService is not private and the
    // presenter stays in this package.
    instance.apiService = apiService;
  }
}
