/*
 * Dagger members injector that fills a BindPhoneActivity with its presenter and its
 * support-fragment injector. Both providers come in through the constructor or the static create
 * factory. injectMembers passes each field write to the static inject methods of
 * BaseAppActivity_MembersInjector.
 */
package com.nj.baijiayun.module_public.ui;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_public.mvp.contract.BindPhoneContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
    private final Provider<BindPhoneContract.Presenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public BindPhoneActivity_MembersInjector(
            Provider<BindPhoneContract.Presenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(
            Provider<BindPhoneContract.Presenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new BindPhoneActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        // Each provider is asked afresh on every injection, so the instance the activity gets
        // follows that provider's binding. The presenter is set before the fragment injector.
        BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
