/*
 * Builds SelectCoursePresenter objects for Dagger. Each get() makes a fresh presenter with its
 * no-argument constructor. It then sets mMainService through the static setter of
 * SelectCoursePresenter_MembersInjector, so construction and field setting always happen together.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCoursePresenter_Factory implements Factory<SelectCoursePresenter> {
  private final Provider<MainService> mMainServiceProvider;

  public SelectCoursePresenter_Factory(Provider<MainService> mMainServiceProvider) {
    this.mMainServiceProvider = mMainServiceProvider;
  }

  @Override
  public SelectCoursePresenter get() {
    return provideInstance(mMainServiceProvider);
  }

  public static SelectCoursePresenter provideInstance(Provider<MainService> mMainServiceProvider) {
    SelectCoursePresenter instance = new SelectCoursePresenter();
    SelectCoursePresenter_MembersInjector.injectMMainService(instance, mMainServiceProvider.get());
    return instance;
  }

  public static SelectCoursePresenter_Factory create(Provider<MainService> mMainServiceProvider) {
    return new SelectCoursePresenter_Factory(mMainServiceProvider);
  }

  /**
   * Unlike provideInstance, this does no injection, so mMainService stays unset until something
   * injects it.
   */
  public static SelectCoursePresenter newSelectCoursePresenter() {
    return new SelectCoursePresenter();
  }
}
