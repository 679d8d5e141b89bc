/*
 * Fills a DemoActivity's injected fields. Each injectMembers call asks both stored providers for a
 * value and passes the values to the BaseAppActivity setters, because the fields are declared on
 * the base class. The create method and the constructor only store the providers, so no value is
 * resolved until injection runs.
 */
package com.nj.baijiayun.module_common.demo;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DemoActivity_MembersInjector implements MembersInjector<DemoActivity> {
  private final Provider<DemoContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public DemoActivity_MembersInjector(Provider<DemoContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<DemoActivity> create(
      Provider<DemoContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new DemoActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DemoActivity instance) {
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
