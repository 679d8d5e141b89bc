/*
 * Fills the MainService and PublicService fields of an existing MainPresenter. injectMembers takes
 * a fresh value from each provider and assigns them in that order. The static inject methods each
 * do a single assignment, and MainPresenter_Factory calls them too, so both ways of creating a
 * presenter share the same field writes.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainService> mainServiceProvider;

  private final Provider<PublicService> publicServiceProvider;

  public MainPresenter_MembersInjector(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    this.mainServiceProvider = mainServiceProvider;
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    return new MainPresenter_MembersInjector(mainServiceProvider, publicServiceProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectMainService(instance, mainServiceProvider.get());
    injectPublicService(instance, publicServiceProvider.get());
  }

  /**
   * The assignment reaches the field directly, so the field must stay non-private. It replaces any
   * value already there.
   */
  public static void injectMainService(MainPresenter instance, MainService mainService) {
    instance.mainService = mainService;
  }

  public static void injectPublicService(MainPresenter instance, PublicService publicService) {
    instance.publicService = publicService;
  }
}
