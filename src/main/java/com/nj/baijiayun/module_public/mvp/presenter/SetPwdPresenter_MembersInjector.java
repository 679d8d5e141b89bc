/*
 * Injects a PublicService into an existing SetPwdPresenter. injectMembers reads the provider held
 * since construction and passes its value to the static injectPublicService, which
 * SetPwdPresenter_Factory also calls directly after building a presenter.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdPresenter_MembersInjector implements MembersInjector<SetPwdPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public SetPwdPresenter_MembersInjector(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<SetPwdPresenter> create(
      Provider<PublicService> publicServiceProvider) {
    return new SetPwdPresenter_MembersInjector(publicServiceProvider);
  }

  @Override
  public void injectMembers(SetPwdPresenter instance) {
    injectPublicService(instance, publicServiceProvider.get());
  }

  /**
   * Assigns directly, so a repeated injection overwrites any earlier value.
   */
  public static void injectPublicService(SetPwdPresenter instance, PublicService publicService) {
    instance.publicService = publicService;
  }
}
