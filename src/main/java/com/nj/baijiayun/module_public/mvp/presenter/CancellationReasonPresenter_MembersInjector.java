/*
 * Sets the publicService field of a CancellationReasonPresenter that already exists. injectMembers
 * gets a PublicService from the stored provider and passes it to the static injectPublicService.
 * Because the field is package-private, this class must stay in the presenter's package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancellationReasonPresenter_MembersInjector implements MembersInjector<CancellationReasonPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public CancellationReasonPresenter_MembersInjector(
      Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<CancellationReasonPresenter> create(
      Provider<PublicService> publicServiceProvider) {
    return new CancellationReasonPresenter_MembersInjector(publicServiceProvider);
  }

  @Override
  public void injectMembers(CancellationReasonPresenter instance) {
    // Asks the provider each time it is called, so every injection may receive a different
    // instance.
    injectPublicService(instance, publicServiceProvider.get());
  }

  public static void injectPublicService(CancellationReasonPresenter instance,
      PublicService publicService) {
    // Overwrites any earlier value and does no null check.
    instance.publicService = publicService;
  }
}
