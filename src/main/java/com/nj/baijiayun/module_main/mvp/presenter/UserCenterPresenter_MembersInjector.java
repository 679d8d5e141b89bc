/*
 * Injects the two service fields of an existing UserCenterPresenter. injectMembers pulls a value
 * from each stored provider in a fixed order, main service first and then public service. It
 * passes them to static setters that UserCenterPresenter_Factory also calls when it builds new
 * presenters.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterPresenter_MembersInjector implements MembersInjector<UserCenterPresenter> {
  private final Provider<MainService> mMainServiceProvider;

  private final Provider<PublicService> mPublicServiceProvider;

  public UserCenterPresenter_MembersInjector(Provider<MainService> mMainServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    this.mMainServiceProvider = mMainServiceProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
  }

  public static MembersInjector<UserCenterPresenter> create(
      Provider<MainService> mMainServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {
    return new UserCenterPresenter_MembersInjector(mMainServiceProvider, mPublicServiceProvider);
  }

  @Override
  public void injectMembers(UserCenterPresenter instance) {
    injectMMainService(instance, mMainServiceProvider.get());
    injectMPublicService(instance, mPublicServiceProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null from the provider or caller is
   * stored as is and overwrites any earlier value.
   */
  public static void injectMMainService(UserCenterPresenter instance, MainService mMainService) {
    instance.mMainService = mMainService;
  }

  public static void injectMPublicService(UserCenterPresenter instance,
      PublicService mPublicService) {
    instance.mPublicService = mPublicService;
  }
}
