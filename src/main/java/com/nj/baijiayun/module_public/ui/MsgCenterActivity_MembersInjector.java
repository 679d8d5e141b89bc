/*
 * Injects a MsgCenterActivity by passing a presenter and a support-fragment injector from the
 * stored Providers into the common BaseAppActivity_MembersInjector setters. The providers are
 * captured at construction and queried on every injectMembers call, so each activity instance
 * receives whatever they return at that moment. The presenter must be in place before the
 * activity's own code calls mPresenter.
 */
package com.nj.baijiayun.module_public.ui;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_public.mvp.contract.MsgCenterContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MsgCenterActivity_MembersInjector implements MembersInjector<MsgCenterActivity> {
  private final Provider<MsgCenterContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public MsgCenterActivity_MembersInjector(
      Provider<MsgCenterContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<MsgCenterActivity> create(
      Provider<MsgCenterContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new MsgCenterActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);}

  @Override
  public void injectMembers(MsgCenterActivity instance) {
    // Presenter and fragment injector are fetched separately, one get() per field, each time an
    // activity is injected.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
