/*
 * Supplies a ChangePhoneNewActivity with its presenter and its fragment injector. Each
 * injectMembers call takes one value from each provider and passes it to the shared
 * BaseAppActivity_MembersInjector setters, so the base class owns both fields. Whether get()
 * returns a new or a shared instance depends on how each provider is scoped.
 */
package com.nj.baijiayun.module_public.ui;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneNewContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangePhoneNewActivity_MembersInjector implements MembersInjector<ChangePhoneNewActivity> {
  private final Provider<ChangePhoneNewContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ChangePhoneNewActivity_MembersInjector(
      Provider<ChangePhoneNewContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are stored and only read
   * when injectMembers runs.
   */
  public static MembersInjector<ChangePhoneNewActivity> create(
      Provider<ChangePhoneNewContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ChangePhoneNewActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNewActivity instance) {
    // The presenter is set first and the fragment injector second; both come from get() at
    // injection time, not when the injector is built.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
