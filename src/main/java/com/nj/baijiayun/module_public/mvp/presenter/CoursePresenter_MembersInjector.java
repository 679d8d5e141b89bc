/*
 * Injects PublicService into an existing CoursePresenter. injectMembers reads the provider on each
 * call and writes the package-private field through the static helper, which
 * CoursePresenter_Factory also uses.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePresenter_MembersInjector implements MembersInjector<CoursePresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public CoursePresenter_MembersInjector(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<CoursePresenter> create(
      Provider<PublicService> publicServiceProvider) {
    return new CoursePresenter_MembersInjector(publicServiceProvider);
  }

  @Override
  public void injectMembers(CoursePresenter instance) {
    // Reads the provider again for every instance, so each injection gets whatever the provider
    // returns at that moment.
    injectPublicService(instance, publicServiceProvider.get());
  }

  /**
   * Assigns the field directly, which needs same-package access.
   */
  public static void injectPublicService(CoursePresenter instance, PublicService publicService) {
    instance.publicService = publicService;
  }
}
