/*
 * Fills PeriodDetailActivity's injected fields through Dagger's MembersInjector. It holds
 * providers for the presenter and the fragment DispatchingAndroidInjector. In injectMembers it
 * takes one value from each provider and hands it to BaseAppActivity_MembersInjector, which sets
 * the fields declared on the base activity. The presenter has to be set this way before
 * processLogic calls mPresenter.getDetail.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PeriodDetailActivity_MembersInjector implements MembersInjector<PeriodDetailActivity> {

    private final Provider<PeriodDetailContract.Presenter> mPresenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;


    public PeriodDetailActivity_MembersInjector(Provider<PeriodDetailContract.Presenter> mPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<PeriodDetailActivity> create(Provider<PeriodDetailContract.Presenter> mPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new PeriodDetailActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(PeriodDetailActivity instance) {
        BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
