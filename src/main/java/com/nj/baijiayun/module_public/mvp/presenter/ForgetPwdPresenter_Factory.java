/*
 * Dagger factory for ForgetPwdPresenter. get builds a new presenter on every call with the no-arg
 * constructor, then sets its publicService field from the provider through
 * ForgetPwdPresenter_MembersInjector's static helper.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public ForgetPwdPresenter_Factory(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    return provideInstance(publicServiceProvider);
  }

  /**
   * Construction comes first and injection second, so the constructor runs while publicService is
   * still null.
   */
  public static ForgetPwdPresenter provideInstance(Provider<PublicService> publicServiceProvider) {
    ForgetPwdPresenter instance = new ForgetPwdPresenter();
    ForgetPwdPresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  /**
   * Keeps only the provider; nothing is built until get is called.
   */
  public static ForgetPwdPresenter_Factory create(Provider<PublicService> publicServiceProvider) {
    return new ForgetPwdPresenter_Factory(publicServiceProvider);
  }

  /**
   * Gives a presenter without injection; publicService stays null.
   */
  public static ForgetPwdPresenter newForgetPwdPresenter() {
    return new ForgetPwdPresenter();
  }
}
