/*
 * Sets the apiService field of an existing LoginByCodePresenter from a PublicService provider, so
 * Dagger can inject an instance it did not construct.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByCodePresenter_MembersInjector
    implements MembersInjector<LoginByCodePresenter> {
  private final Provider<PublicService> apiServiceProvider;

  public LoginByCodePresenter_MembersInjector(Provider<PublicService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LoginByCodePresenter> create(
      Provider<PublicService> apiServiceProvider) {
    return new LoginByCodePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LoginByCodePresenter instance) {
    // Calls get on the provider once for each injected instance, so an unscoped provider may give
    // each presenter its own PublicService.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Static so that code holding a ready service can inject it without creating this injector
   * first.
   */
  public static void injectApiService(LoginByCodePresenter instance, PublicService apiService) {
    instance.apiService = apiService;
  }
}
