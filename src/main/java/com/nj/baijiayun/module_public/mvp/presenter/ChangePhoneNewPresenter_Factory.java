/*
 * Supplies ChangePhoneNewPresenter objects to Dagger. get delegates to provideInstance, which
 * calls the package-private constructor and then sets publicService through
 * ChangePhoneNewPresenter_MembersInjector, so a returned presenter can make requests straight
 * away. newChangePhoneNewPresenter returns an instance without any injection.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneNewPresenter_Factory implements Factory<ChangePhoneNewPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public ChangePhoneNewPresenter_Factory(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public ChangePhoneNewPresenter get() {
    // Every call builds a new presenter and asks the provider for a service again, so nothing is
    // shared between calls.
    return provideInstance(publicServiceProvider);
  }

  public static ChangePhoneNewPresenter provideInstance(
      Provider<PublicService> publicServiceProvider) {
    ChangePhoneNewPresenter instance = new ChangePhoneNewPresenter();
    ChangePhoneNewPresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static ChangePhoneNewPresenter_Factory create(
      Provider<PublicService> publicServiceProvider) {
    return new ChangePhoneNewPresenter_Factory(publicServiceProvider);
  }

  public static ChangePhoneNewPresenter newChangePhoneNewPresenter() {
    // The caller must inject publicService before using the presenter returned here.
    return new ChangePhoneNewPresenter();
  }
}
