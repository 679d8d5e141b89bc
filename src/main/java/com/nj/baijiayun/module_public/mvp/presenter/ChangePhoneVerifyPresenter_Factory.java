/*
 * Dagger factory for ChangePhoneVerifyPresenter. get builds a new presenter on every call with the
 * no-arg constructor, then fills publicService and type from the two providers through the members
 * injector's static setters.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneVerifyPresenter_Factory implements Factory<ChangePhoneVerifyPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  private final Provider<Integer> typeProvider;

  public ChangePhoneVerifyPresenter_Factory(Provider<PublicService> publicServiceProvider,
      Provider<Integer> typeProvider) {
    this.publicServiceProvider = publicServiceProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public ChangePhoneVerifyPresenter get() {
    return provideInstance(publicServiceProvider, typeProvider);
  }

  public static ChangePhoneVerifyPresenter provideInstance(
      Provider<PublicService> publicServiceProvider, Provider<Integer> typeProvider) {
    ChangePhoneVerifyPresenter instance = new ChangePhoneVerifyPresenter();
    ChangePhoneVerifyPresenter_MembersInjector.injectPublicService(
        instance, publicServiceProvider.get());
    // The provider gives an Integer, which is unboxed into the int field.
    ChangePhoneVerifyPresenter_MembersInjector.injectType(instance, typeProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is read until get runs.
   */
  public static ChangePhoneVerifyPresenter_Factory create(
      Provider<PublicService> publicServiceProvider, Provider<Integer> typeProvider) {
    return new ChangePhoneVerifyPresenter_Factory(publicServiceProvider, typeProvider);
  }

  /**
   * Skips injection, so the returned presenter keeps publicService null and type 0 until something
   * injects them.
   */
  public static ChangePhoneVerifyPresenter newChangePhoneVerifyPresenter() {
    return new ChangePhoneVerifyPresenter();
  }
}
