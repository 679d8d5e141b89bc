/*
 * Builds MsgListPresenter for Dagger. get constructs the presenter, then injects publicService,
 * type and title from their three providers in that order, and returns a new instance on every
 * call. The two String providers are plain constructor arguments of the same type, so a caller of
 * create must pass the type provider second and the title provider third. newMsgListPresenter
 * skips all injection.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgListPresenter_Factory implements Factory<MsgListPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  private final Provider<String> typeProvider;

  private final Provider<String> titleProvider;

  public MsgListPresenter_Factory(
      Provider<PublicService> publicServiceProvider,
      Provider<String> typeProvider,
      Provider<String> titleProvider) {
    this.publicServiceProvider = publicServiceProvider;
    this.typeProvider = typeProvider;
    this.titleProvider = titleProvider;
  }

  @Override
  public MsgListPresenter get() {
    return provideInstance(publicServiceProvider, typeProvider, titleProvider);
  }

  public static MsgListPresenter provideInstance(
      Provider<PublicService> publicServiceProvider,
      Provider<String> typeProvider,
      Provider<String> titleProvider) {
    MsgListPresenter instance = new MsgListPresenter();
    MsgListPresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    // Each provider's get runs once per presenter, so an unscoped provider can supply a different
    // string each time.
    MsgListPresenter_MembersInjector.injectType(instance, typeProvider.get());
    MsgListPresenter_MembersInjector.injectTitle(instance, titleProvider.get());
    return instance;
  }

  public static MsgListPresenter_Factory create(
      Provider<PublicService> publicServiceProvider,
      Provider<String> typeProvider,
      Provider<String> titleProvider) {
    return new MsgListPresenter_Factory(publicServiceProvider, typeProvider, titleProvider);
  }

  public static MsgListPresenter newMsgListPresenter() {
    return new MsgListPresenter();
  }
}
