/*
 * Injects the presenter and the child-fragment injector into a BaseRecycleFragment for any
 * presenter type T. It stores one provider for each, and injectMembers hands their values to the
 * static setters of BaseAppFragment_MembersInjector instead of defining its own, so the fields are
 * assigned by that class's code.
 */
package com.nj.baijiayun.module_public.temple;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_common.mvp.BasePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseRecycleFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseRecycleFragment<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseRecycleFragment_MembersInjector(Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseRecycleFragment<T>> create(
      Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseRecycleFragment_MembersInjector<T>(mPresenterProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseRecycleFragment<T> instance) {
    // Presenter first, then child injector; get runs on every injection, so each fragment receives
    // the values the providers supply at that time.
    BaseAppFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
