/*
 * Supplies a ChangePhoneVerifyActivity with its presenter and fragment injector, in the same way
 * as the new-phone injector. injectMembers takes one value from each provider per call and passes
 * both to the BaseAppActivity_MembersInjector setters, so the fields live in the base class.
 */
package com.nj.baijiayun.module_public.ui;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneVerifyContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangePhoneVerifyActivity_MembersInjector implements MembersInjector<ChangePhoneVerifyActivity> {
  private final Provider<ChangePhoneVerifyContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ChangePhoneVerifyActivity_MembersInjector(
      Provider<ChangePhoneVerifyContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static factory matching the constructor; the providers are read only inside injectMembers.
   */
  public static MembersInjector<ChangePhoneVerifyActivity> create(
      Provider<ChangePhoneVerifyContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ChangePhoneVerifyActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ChangePhoneVerifyActivity instance) {
    // The presenter goes in before the fragment injector, each from a get() made at injection
    // time.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
