/*
 * Fills SelectCourseFragment's injected fields for Dagger. The base presenter, here typed as
 * CourseContract.Presenter, and the child fragment injector go through
 * BaseAppFragment_MembersInjector, then mSelectPresenter is written directly. injectMembers asks
 * each Provider once per call in that order, and create only wraps the three providers.
 */
package com.nj.baijiayun.module_main.fragments;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_main.mvp.contract.SelectContract;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectCourseFragment_MembersInjector implements MembersInjector<SelectCourseFragment> {
  /**
   * The base-class presenter for this fragment is a CourseContract.Presenter, unlike
   * MyCourseFragment, where CourseContract.Presenter is the extra field.
   */
  private final Provider<CourseContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Supplies the extra SelectContract.Presenter that injectMSelectPresenter assigns.
   */
  private final Provider<SelectContract.Presenter> mSelectPresenterProvider;

  public SelectCourseFragment_MembersInjector(
      Provider<CourseContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SelectContract.Presenter> mSelectPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mSelectPresenterProvider = mSelectPresenterProvider;
  }

  public static MembersInjector<SelectCourseFragment> create(
      Provider<CourseContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SelectContract.Presenter> mSelectPresenterProvider) {
    return new SelectCourseFragment_MembersInjector(
        mPresenterProvider, childFragmentInjectorProvider, mSelectPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCourseFragment instance) {
    BaseAppFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Set last, after both base-class fields have been injected.
    injectMSelectPresenter(instance, mSelectPresenterProvider.get());
  }

  /**
   * Sets only mSelectPresenter, writing directly to the fragment field, so that field must not be
   * private.
   */
  public static void injectMSelectPresenter(
      SelectCourseFragment instance, SelectContract.Presenter mSelectPresenter) {
    instance.mSelectPresenter = mSelectPresenter;
  }
}
