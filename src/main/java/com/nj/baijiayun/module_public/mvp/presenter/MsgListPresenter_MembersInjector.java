/*
 * Fills a MsgListPresenter's publicService, type and title fields from three Providers held since
 * construction. create is the static entry point, and injectMembers takes one value from each
 * provider and passes it to the matching static setter, in the order service, type, title.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListPresenter_MembersInjector implements MembersInjector<MsgListPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  private final Provider<String> typeProvider;

  private final Provider<String> titleProvider;

  public MsgListPresenter_MembersInjector(Provider<PublicService> publicServiceProvider,
      Provider<String> typeProvider, Provider<String> titleProvider) {
    this.publicServiceProvider = publicServiceProvider;
    this.typeProvider = typeProvider;
    this.titleProvider = titleProvider;
  }

  public static MembersInjector<MsgListPresenter> create(
      Provider<PublicService> publicServiceProvider, Provider<String> typeProvider,
      Provider<String> titleProvider) {
    return new MsgListPresenter_MembersInjector(publicServiceProvider, typeProvider, titleProvider);
  }

  @Override
  public void injectMembers(MsgListPresenter instance) {
    // Each call asks the provider again, so a presenter gets whatever the provider returns at that
    // moment; nothing is cached here.
    injectPublicService(instance, publicServiceProvider.get());
    injectType(instance, typeProvider.get());
    injectTitle(instance, titleProvider.get());
  }

  /**
   * These static setters write straight to the presenter's fields, so those fields must be visible
   * within this package.
   */
  public static void injectPublicService(MsgListPresenter instance, PublicService publicService) {
    instance.publicService = publicService;
  }

  public static void injectType(MsgListPresenter instance, String type) {
    instance.type = type;
  }

  public static void injectTitle(MsgListPresenter instance, String title) {
    instance.title = title;
  }
}
