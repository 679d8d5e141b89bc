/*
 * Builds MainPresenter instances for Dagger. get() calls the no-argument constructor and then
 * assigns the MainService and PublicService fields through MainPresenter_MembersInjector. It takes
 * one value from each provider on every call, so each call yields a separate presenter.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainService> mainServiceProvider;

  private final Provider<PublicService> publicServiceProvider;

  public MainPresenter_Factory(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    this.mainServiceProvider = mainServiceProvider;
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(mainServiceProvider, publicServiceProvider);
  }

  public static MainPresenter provideInstance(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    MainPresenter instance = new MainPresenter();
    // Fields are set only after construction, so the presenter's constructor cannot use either
    // service.
    MainPresenter_MembersInjector.injectMainService(instance, mainServiceProvider.get());
    MainPresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    return new MainPresenter_Factory(mainServiceProvider, publicServiceProvider);
  }

  /**
   * Only constructs the presenter, so the caller must inject both services afterwards.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
