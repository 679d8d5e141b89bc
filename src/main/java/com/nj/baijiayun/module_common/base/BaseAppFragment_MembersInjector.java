/*
 * Fills a BaseAppFragment's presenter and child-fragment injector fields from two providers. It
 * keeps its own static setters typed on BaseAppFragment<T>, and these stay public so other
 * injectors can call them. injectMembers fetches one value from each provider and passes it to the
 * matching setter.
 */
package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.mvp.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseAppFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseAppFragment<T>> {
    private final Provider<T> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public BaseAppFragment_MembersInjector(Provider<T> mPresenterProvider,
                                           Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseAppFragment<T>> create(
            Provider<T> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new BaseAppFragment_MembersInjector<>(mPresenterProvider, childFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BaseAppFragment<T> instance) {
        // The providers are queried on every injection, so calling injectMembers again replaces
        // both fields with whatever the providers return at that time.
        injectMPresenter(instance, mPresenterProvider.get());
        injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(
            BaseAppFragment<T> instance,
            T mPresenter) {
        // This is a plain field assignment, so mPresenter must be visible from this package; a
        // null value is stored unchecked.
        instance.mPresenter = mPresenter;
    }

    public static <T extends BasePresenter> void injectChildFragmentInjector(
            BaseAppFragment<T> instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
