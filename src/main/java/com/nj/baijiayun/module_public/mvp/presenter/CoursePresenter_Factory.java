/*
 * Dagger factory for CoursePresenter. get builds a new presenter on every call with the no-arg
 * constructor, then sets its publicService field from the provider through
 * CoursePresenter_MembersInjector.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public CoursePresenter_Factory(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public CoursePresenter get() {
    return provideInstance(publicServiceProvider);
  }

  /**
   * A new PublicService value is read from the provider for each instance built.
   */
  public static CoursePresenter provideInstance(Provider<PublicService> publicServiceProvider) {
    CoursePresenter instance = new CoursePresenter();
    CoursePresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static CoursePresenter_Factory create(Provider<PublicService> publicServiceProvider) {
    return new CoursePresenter_Factory(publicServiceProvider);
  }

  /**
   * Returns a presenter with no injection done, so publicService stays null.
   */
  public static CoursePresenter newCoursePresenter() {
    return new CoursePresenter();
  }
}
