/*
 * Injects a BaseAppFragmentActivity through the static setters of BaseAppActivity_MembersInjector,
 * which accept it because it is a BaseAppActivity<T>. The same two fields, the presenter and the
 * support-fragment injector, are filled from the two providers.
 */
package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.mvp.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseAppFragmentActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseAppFragmentActivity<T>> {
    private final Provider<T> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public BaseAppFragmentActivity_MembersInjector(Provider<T> mPresenterProvider,
                                                   Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    /**
     * This static factory only wraps the providers; nothing is fetched until injectMembers runs.
     */
    public static <T extends BasePresenter> MembersInjector<BaseAppFragmentActivity<T>> create(
            Provider<T> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new BaseAppFragmentActivity_MembersInjector<>(mPresenterProvider, supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BaseAppFragmentActivity<T> instance) {
        // The presenter is set before the fragment injector. Each get call returns whatever the
        // provider's scope dictates, new or shared.
        BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
