/*
 * Sets ChangePhoneVerifyPresenter's injected fields on an instance that already exists.
 * injectMembers reads each provider once per call and assigns the values through the static
 * helpers, which the factory also calls directly. The helpers write the presenter's
 * package-private fields, so this class must stay in the presenter's package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneVerifyPresenter_MembersInjector implements MembersInjector<ChangePhoneVerifyPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  private final Provider<Integer> typeProvider;

  public ChangePhoneVerifyPresenter_MembersInjector(Provider<PublicService> publicServiceProvider,
      Provider<Integer> typeProvider) {
    this.publicServiceProvider = publicServiceProvider;
    this.typeProvider = typeProvider;
  }

  public static MembersInjector<ChangePhoneVerifyPresenter> create(
      Provider<PublicService> publicServiceProvider, Provider<Integer> typeProvider) {
    return new ChangePhoneVerifyPresenter_MembersInjector(publicServiceProvider, typeProvider);
  }

  @Override
  public void injectMembers(ChangePhoneVerifyPresenter instance) {
    injectPublicService(instance, publicServiceProvider.get());
    // The type is set after publicService. Neither assignment depends on the other.
    injectType(instance, typeProvider.get());
  }

  public static void injectPublicService(ChangePhoneVerifyPresenter instance,
      PublicService publicService) {
    instance.publicService = publicService;
  }

  /**
   * Takes a plain int, so callers that pass an Integer from a provider unbox it here.
   */
  public static void injectType(ChangePhoneVerifyPresenter instance, int type) {
    instance.type = type;
  }
}
