/*
 * Injects PublicService into an existing ForgetPwdPresenter. injectMembers reads the provider on
 * each call and hands the value to the static helper, which writes the package-private field and
 * is shared with ForgetPwdPresenter_Factory.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdPresenter_MembersInjector implements MembersInjector<ForgetPwdPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public ForgetPwdPresenter_MembersInjector(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(
      Provider<PublicService> publicServiceProvider) {
    return new ForgetPwdPresenter_MembersInjector(publicServiceProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    // The provider is read on every call, not cached in this injector.
    injectPublicService(instance, publicServiceProvider.get());
  }

  public static void injectPublicService(ForgetPwdPresenter instance, PublicService publicService) {
    instance.publicService = publicService;
  }
}
