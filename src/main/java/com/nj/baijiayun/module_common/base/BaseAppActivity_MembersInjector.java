/*
 * Fills the presenter and support-fragment injector fields of a BaseAppActivity from two
 * providers. injectMembers takes one value from each provider and hands it to a static setter. The
 * setters are public so injectors for subclasses can reuse them instead of repeating the field
 * writes.
 */
package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.mvp.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseAppActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseAppActivity<T>> {
    private final Provider<T> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    /**
     * The providers are stored, not called; values are fetched only when injectMembers runs.
     */
    public BaseAppActivity_MembersInjector(Provider<T> mPresenterProvider,
                                           Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseAppActivity<T>> create(
            Provider<T> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new BaseAppActivity_MembersInjector<>(mPresenterProvider, supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BaseAppActivity<T> instance) {
        // Each call asks the providers again, so whether the activity receives a shared or a fresh
        // presenter depends on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(
            BaseAppActivity<T> instance,
            T mPresenter) {
        // This writes the field directly, so mPresenter cannot be private; a null value is stored
        // as is.
        instance.mPresenter = mPresenter;
    }

    public static <T extends BasePresenter> void injectSupportFragmentInjector(
            BaseAppActivity<T> instance,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
