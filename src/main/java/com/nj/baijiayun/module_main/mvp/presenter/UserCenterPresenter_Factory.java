/*
 * Produces UserCenterPresenter objects for Dagger. get() delegates to provideInstance, which
 * builds the presenter with its no-argument constructor and then fills mMainService and
 * mPublicService through the static setters of UserCenterPresenter_MembersInjector. The two
 * classes must therefore agree on those field names. Nothing is cached, so every get() returns a
 * new presenter.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final Provider<MainService> mMainServiceProvider;

  private final Provider<PublicService> mPublicServiceProvider;

  public UserCenterPresenter_Factory(Provider<MainService> mMainServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    this.mMainServiceProvider = mMainServiceProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
  }

  @Override
  public UserCenterPresenter get() {
    return provideInstance(mMainServiceProvider, mPublicServiceProvider);
  }

  public static UserCenterPresenter provideInstance(Provider<MainService> mMainServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    UserCenterPresenter instance = new UserCenterPresenter();
    UserCenterPresenter_MembersInjector.injectMMainService(instance, mMainServiceProvider.get());
    UserCenterPresenter_MembersInjector.injectMPublicService(instance, mPublicServiceProvider.get());
    return instance;
  }

  public static UserCenterPresenter_Factory create(Provider<MainService> mMainServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    return new UserCenterPresenter_Factory(mMainServiceProvider, mPublicServiceProvider);
  }

  /**
   * Returns a presenter with both service fields left unset, because no provider is consulted
   * here.
   */
  public static UserCenterPresenter newUserCenterPresenter() {
    return new UserCenterPresenter();
  }
}
