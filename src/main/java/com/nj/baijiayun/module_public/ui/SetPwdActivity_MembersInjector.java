/*
 * Sets up a SetPwdActivity by asking two stored Providers for a presenter and a support-fragment
 * injector and passing each to the matching static setter in BaseAppActivity_MembersInjector. The
 * fields it fills are declared in the base activity, which is why the writes are delegated. Values
 * are requested anew on every injectMembers call, so how presenters are shared follows from the
 * providers' own scoping.
 */
package com.nj.baijiayun.module_public.ui;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_public.mvp.contract.SetPwdContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
  private final Provider<SetPwdContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public SetPwdActivity_MembersInjector(Provider<SetPwdContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<SetPwdActivity> create(
      Provider<SetPwdContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new SetPwdActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);}

  @Override
  public void injectMembers(SetPwdActivity instance) {
    // The presenter is written before the fragment injector, one get() per field on each
    // injection.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
