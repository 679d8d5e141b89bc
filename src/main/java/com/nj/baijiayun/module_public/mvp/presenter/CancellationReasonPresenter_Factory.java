/*
 * Lets Dagger build CancellationReasonPresenter. provideInstance calls the package-private
 * constructor, then sets publicService through CancellationReasonPresenter_MembersInjector, so
 * each presenter returned from get already holds a service. create wraps a provider in a factory,
 * and newCancellationReasonPresenter returns a bare presenter without injection.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationReasonPresenter_Factory implements Factory<CancellationReasonPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public CancellationReasonPresenter_Factory(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public CancellationReasonPresenter get() {
    // No caching here: every get builds a new presenter and pulls a PublicService from the
    // provider.
    return provideInstance(publicServiceProvider);
  }

  public static CancellationReasonPresenter provideInstance(
      Provider<PublicService> publicServiceProvider) {
    CancellationReasonPresenter instance = new CancellationReasonPresenter();
    CancellationReasonPresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static CancellationReasonPresenter_Factory create(
      Provider<PublicService> publicServiceProvider) {
    return new CancellationReasonPresenter_Factory(publicServiceProvider);
  }

  public static CancellationReasonPresenter newCancellationReasonPresenter() {
    // publicService stays null on this instance until it is injected separately.
    return new CancellationReasonPresenter();
  }
}
