/*
 * Sets the mMainService field of a SelectCoursePresenter that already exists, taking the value
 * from a stored Dagger provider.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCoursePresenter_MembersInjector implements MembersInjector<SelectCoursePresenter> {
  private final Provider<MainService> mMainServiceProvider;

  public SelectCoursePresenter_MembersInjector(Provider<MainService> mMainServiceProvider) {
    this.mMainServiceProvider = mMainServiceProvider;
  }

  public static MembersInjector<SelectCoursePresenter> create(
      Provider<MainService> mMainServiceProvider) {
    return new SelectCoursePresenter_MembersInjector(mMainServiceProvider);
  }

  @Override
  public void injectMembers(SelectCoursePresenter instance) {
    // get() runs on every call, so injecting the same presenter twice may replace its service with
    // a different instance if the provider is unscoped.
    injectMMainService(instance, mMainServiceProvider.get());
  }

  public static void injectMMainService(SelectCoursePresenter instance, MainService mMainService) {
    instance.mMainService = mMainService;
  }
}
