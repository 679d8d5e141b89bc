/*
 * Dagger factory for LoginByCodePresenter. get builds a new presenter on every call, then sets its
 * apiService field from the PublicService provider through LoginByCodePresenter_MembersInjector.
 * This presenter's field is named apiService rather than publicService.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByCodePresenter_Factory implements Factory<LoginByCodePresenter> {
  private final Provider<PublicService> apiServiceProvider;

  public LoginByCodePresenter_Factory(Provider<PublicService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginByCodePresenter get() {
    return provideInstance(apiServiceProvider);
  }

  /**
   * Builds with the no-arg constructor, then injects, so apiService is null while the constructor
   * runs.
   */
  public static LoginByCodePresenter provideInstance(Provider<PublicService> apiServiceProvider) {
    LoginByCodePresenter instance = new LoginByCodePresenter();
    LoginByCodePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; nothing is read until get runs.
   */
  public static LoginByCodePresenter_Factory create(Provider<PublicService> apiServiceProvider) {
    return new LoginByCodePresenter_Factory(apiServiceProvider);
  }

  /**
   * No injection is done here, so apiService stays null on the returned presenter.
   */
  public static LoginByCodePresenter newLoginByCodePresenter() {
    return new LoginByCodePresenter();
  }
}
