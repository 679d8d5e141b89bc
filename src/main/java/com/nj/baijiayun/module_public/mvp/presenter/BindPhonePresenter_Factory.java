/*
 * Supplies BindPhonePresenter objects to Dagger. get and provideInstance build each presenter with
 * the package-private constructor, then set publicService through
 * BindPhonePresenter_MembersInjector, so the presenter holds its service before it is returned.
 * newBindPhonePresenter skips that step.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public BindPhonePresenter_Factory(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public BindPhonePresenter get() {
    // Each call builds a new presenter and asks the provider for a PublicService again. Nothing is
    // cached at this level.
    return provideInstance(publicServiceProvider);
  }

  public static BindPhonePresenter provideInstance(Provider<PublicService> publicServiceProvider) {
    BindPhonePresenter instance = new BindPhonePresenter();
    BindPhonePresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static BindPhonePresenter_Factory create(Provider<PublicService> publicServiceProvider) {
    return new BindPhonePresenter_Factory(publicServiceProvider);
  }

  /**
   * Returns a presenter whose publicService is still null until injectMembers or
   * injectPublicService runs on it.
   */
  public static BindPhonePresenter newBindPhonePresenter() {
    return new BindPhonePresenter();
  }
}
