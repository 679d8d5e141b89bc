/*
 * Fills the publicService field of an existing ChangePhoneNewPresenter. injectMembers pulls a
 * PublicService from the stored provider and passes it to the static injectPublicService, which
 * the factory also calls directly. Because the field is package-private, this class must share the
 * presenter's package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneNewPresenter_MembersInjector implements MembersInjector<ChangePhoneNewPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public ChangePhoneNewPresenter_MembersInjector(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<ChangePhoneNewPresenter> create(
      Provider<PublicService> publicServiceProvider) {
    return new ChangePhoneNewPresenter_MembersInjector(publicServiceProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNewPresenter instance) {
    // Pulls from the provider on each call, so repeated injection may replace the service.
    injectPublicService(instance, publicServiceProvider.get());
  }

  public static void injectPublicService(ChangePhoneNewPresenter instance,
      PublicService publicService) {
    // Plain assignment that replaces any earlier value. Null is not rejected.
    instance.publicService = publicService;
  }
}
