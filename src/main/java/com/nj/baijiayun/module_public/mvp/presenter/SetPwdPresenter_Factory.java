/*
 * Builds SetPwdPresenter objects for Dagger. get delegates to provideInstance, which calls the
 * no-argument constructor and then sets publicService through the static setter of
 * SetPwdPresenter_MembersInjector, so the construction and field-setting steps always happen
 * together there.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPwdPresenter_Factory implements Factory<SetPwdPresenter> {
  private final Provider<PublicService> publicServiceProvider;

  public SetPwdPresenter_Factory(Provider<PublicService> publicServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public SetPwdPresenter get() {
    return provideInstance(publicServiceProvider);
  }

  public static SetPwdPresenter provideInstance(Provider<PublicService> publicServiceProvider) {
    SetPwdPresenter instance = new SetPwdPresenter();
    SetPwdPresenter_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static SetPwdPresenter_Factory create(Provider<PublicService> publicServiceProvider) {
    return new SetPwdPresenter_Factory(publicServiceProvider);
  }

  /**
   * Only constructs the presenter; publicService stays unset until a separate injection step runs.
   */
  public static SetPwdPresenter newSetPwdPresenter() {
    return new SetPwdPresenter();
  }
}
