/*
 * Supplies MsgCenterPresenter for Dagger. get constructs a new presenter and sets publicService
 * from the provider through the members injector, returning a new object on every call.
 * newMsgCenterPresenter returns a presenter without publicService set. The factory must sit in the
 * presenter's package because the constructor is package-private.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgCenterPresenter_Factory implements Factory<MsgCenterPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public MsgCenterPresenter_Factory(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public MsgCenterPresenter get() {
    return provideInstance(publicServiceProvider);
  }

  public static MsgCenterPresenter provideInstance(
      Provider<PublicService> publicServiceProvider) {
    MsgCenterPresenter instance = new MsgCenterPresenter();
    // Field injection follows construction, so publicService is null inside the constructor.
    MsgCenterPresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static MsgCenterPresenter_Factory create(
      Provider<PublicService> publicServiceProvider) {
    return new MsgCenterPresenter_Factory(publicServiceProvider);
  }

  public static MsgCenterPresenter newMsgCenterPresenter() {
    return new MsgCenterPresenter();
  }
}
