/*
 * Dagger members injector that gives a CancellationReasonActivity its presenter and
 * support-fragment injector. It keeps the two providers it is built with, directly or through
 * create. On injectMembers it pulls one instance from each and writes it through
 * BaseAppActivity_MembersInjector's static helpers. That is how mPresenter is set before
 * processLogic calls getReason.
 */
package com.nj.baijiayun.module_public.ui;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_public.mvp.contract.CancellationReasonContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CancellationReasonActivity_MembersInjector implements MembersInjector<CancellationReasonActivity> {
    private final Provider<CancellationReasonContract.Presenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public CancellationReasonActivity_MembersInjector(
            Provider<CancellationReasonContract.Presenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<CancellationReasonActivity> create(
            Provider<CancellationReasonContract.Presenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new CancellationReasonActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(CancellationReasonActivity instance) {
        // Presenter first, then the fragment injector, each taken from its provider at the moment
        // of injection.
        BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
