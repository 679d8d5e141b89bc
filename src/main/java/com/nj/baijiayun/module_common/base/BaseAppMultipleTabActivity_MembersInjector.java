/*
 * Injects a BaseAppMultipleTabActivity through the static setters of
 * BaseAppActivity_MembersInjector, which works because the class is a BaseAppActivity<T>. Only the
 * presenter and the support-fragment injector are filled, so any fields the class adds itself get
 * nothing here.
 */
package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.mvp.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseAppMultipleTabActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseAppMultipleTabActivity<T>> {
    private final Provider<T> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    /**
     * Holds the providers unresolved, so creating the injector constructs no objects.
     */
    public BaseAppMultipleTabActivity_MembersInjector(Provider<T> mPresenterProvider,
                                                      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseAppMultipleTabActivity<T>> create(
            Provider<T> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new BaseAppMultipleTabActivity_MembersInjector<>(mPresenterProvider, supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BaseAppMultipleTabActivity<T> instance) {
        // Both providers are asked on each injection; the presenter field is written first, then
        // the fragment injector.
        BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
