/*
 * Fills the presenter and support-fragment injector of a LoginActivity, handing each value to the
 * shared BaseAppActivity_MembersInjector helpers so that the base class's fields receive them. The
 * two Providers are stored once at construction, and each injectMembers call asks them for values
 * again. Whether two activities end up sharing one presenter therefore depends only on how the
 * supplied Provider is scoped.
 */
package com.nj.baijiayun.module_public.ui;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);}

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() runs on every injection rather than once in the constructor, so each LoginActivity
    // instance takes whatever the provider returns at that moment.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
