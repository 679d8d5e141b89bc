/*
 * Builds MyCoursePresenter instances for Dagger. get() calls the package-private constructor, then
 * sets the MainService and PublicService fields through MyCoursePresenter_MembersInjector. It
 * takes a fresh value from each provider every time, so no presenter is shared between calls.
 * create() wraps the two providers, and newMyCoursePresenter() returns a presenter with neither
 * service set.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCoursePresenter_Factory implements Factory<MyCoursePresenter> {
  private final Provider<MainService> mainServiceProvider;

  private final Provider<PublicService> publicServiceProvider;

  public MyCoursePresenter_Factory(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    this.mainServiceProvider = mainServiceProvider;
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public MyCoursePresenter get() {
    return provideInstance(mainServiceProvider, publicServiceProvider);
  }

  public static MyCoursePresenter provideInstance(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    // This class has to share the presenter's package, because the constructor and the injected
    // fields are package-private.
    MyCoursePresenter instance = new MyCoursePresenter();
    MyCoursePresenter_MembersInjector.injectMainService(instance, mainServiceProvider.get());
    MyCoursePresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static MyCoursePresenter_Factory create(
      Provider<MainService> mainServiceProvider, Provider<PublicService> publicServiceProvider) {
    return new MyCoursePresenter_Factory(mainServiceProvider, publicServiceProvider);
  }

  public static MyCoursePresenter newMyCoursePresenter() {
    return new MyCoursePresenter();
  }
}
