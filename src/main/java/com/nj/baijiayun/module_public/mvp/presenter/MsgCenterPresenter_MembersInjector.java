/*
 * Sets publicService on an existing MsgCenterPresenter from a PublicService provider.
 * injectMembers takes one value from the provider per call, and the factory reuses the static
 * injectPublicService after construction.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCenterPresenter_MembersInjector
    implements MembersInjector<MsgCenterPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public MsgCenterPresenter_MembersInjector(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<MsgCenterPresenter> create(
      Provider<PublicService> publicServiceProvider) {
    return new MsgCenterPresenter_MembersInjector(publicServiceProvider);
  }

  @Override
  public void injectMembers(MsgCenterPresenter instance) {
    injectPublicService(instance, publicServiceProvider.get());
  }

  public static void injectPublicService(
      MsgCenterPresenter instance, PublicService publicService) {
    // This direct field write needs publicService to stay non-private and the class to stay in
    // this package.
    instance.publicService = publicService;
  }
}
