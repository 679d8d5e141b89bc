/*
 * Injects AbstractListFragment's dependencies for Dagger. It holds providers for the presenter and
 * the child-fragment DispatchingAndroidInjector. On each injectMembers call it takes a value from
 * each provider and assigns it through BaseAppFragment_MembersInjector's static injectors, so the
 * fragment gets the same wiring as its base type. The static create factory only wraps the
 * constructor. The unchecked/rawtypes suppression covers the generic presenter type bound to a raw
 * AbstractListPresenter.
 */
package com.nj.baijiayun.module_common.temple;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AbstractListFragment_MembersInjector<T extends AbstractListPresenter> implements MembersInjector<AbstractListFragment<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AbstractListFragment_MembersInjector(Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static <T extends AbstractListPresenter> MembersInjector<AbstractListFragment<T>> create(
      Provider<T> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AbstractListFragment_MembersInjector<>(mPresenterProvider, childFragmentInjectorProvider);}

  @Override
  public void injectMembers(AbstractListFragment<T> instance) {
    BaseAppFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
