/*
 * Injects the publicService field of an existing BindPhonePresenter. injectMembers pulls a
 * PublicService from the stored provider, and the static injectPublicService writes it into the
 * package-private field. That is why this class shares the presenter's package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhonePresenter_MembersInjector implements MembersInjector<BindPhonePresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public BindPhonePresenter_MembersInjector(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<BindPhonePresenter> create(
      Provider<PublicService> publicServiceProvider) {
    return new BindPhonePresenter_MembersInjector(publicServiceProvider);
  }

  @Override
  public void injectMembers(BindPhonePresenter instance) {
    // Each call pulls a fresh value from the provider. Running it twice may swap in a different
    // PublicService if the provider does not cache.
    injectPublicService(instance, publicServiceProvider.get());
  }

  public static void injectPublicService(BindPhonePresenter instance,
      PublicService publicService) {
    // A direct field write with no null check, so a null argument leaves the presenter without a
    // service.
    instance.publicService = publicService;
  }
}
