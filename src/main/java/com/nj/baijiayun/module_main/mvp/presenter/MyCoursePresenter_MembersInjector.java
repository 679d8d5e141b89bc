/*
 * Fills the mainService and publicService fields of an already built MyCoursePresenter from two
 * Dagger providers. The constructor or create only stores the providers. injectMembers pulls one
 * value from each provider and hands it to the static setters, which code in the same package can
 * also call directly with values it already holds.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCoursePresenter_MembersInjector implements MembersInjector<MyCoursePresenter> {
  private final Provider<MainService> mainServiceProvider;

  private final Provider<PublicService> publicServiceProvider;

  public MyCoursePresenter_MembersInjector(Provider<MainService> mainServiceProvider,
      Provider<PublicService> publicServiceProvider) {
    this.mainServiceProvider = mainServiceProvider;
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<MyCoursePresenter> create(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    return new MyCoursePresenter_MembersInjector(mainServiceProvider, publicServiceProvider);
  }

  @Override
  public void injectMembers(MyCoursePresenter instance) {
    // Each call asks the providers afresh, so whether two presenters share a service depends on
    // how the providers are scoped.
    injectMainService(instance, mainServiceProvider.get());
    injectPublicService(instance, publicServiceProvider.get());
  }

  public static void injectMainService(MyCoursePresenter instance, MainService mainService) {
    instance.mainService = mainService;
  }

  public static void injectPublicService(MyCoursePresenter instance,
      PublicService publicService) {
    instance.publicService = publicService;
  }
}
