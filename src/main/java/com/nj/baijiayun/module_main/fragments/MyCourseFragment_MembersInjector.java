/*
 * Fills MyCourseFragment's injected fields for Dagger. The base presenter and child fragment
 * injector go through BaseAppFragment_MembersInjector, then mCoursePresenter is written directly.
 * injectMembers asks each Provider for one value per call, in that fixed order, and create only
 * wraps the three providers.
 */
package com.nj.baijiayun.module_main.fragments;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_main.mvp.contract.MyCourseContract;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyCourseFragment_MembersInjector implements MembersInjector<MyCourseFragment> {
  /**
   * Supplies the base-class presenter, here a MyCourseContract.Presenter, which the fragment uses
   * as mPresenter.
   */
  private final Provider<MyCourseContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<CourseContract.Presenter> mCoursePresenterProvider;

  public MyCourseFragment_MembersInjector(
      Provider<MyCourseContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CourseContract.Presenter> mCoursePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mCoursePresenterProvider = mCoursePresenterProvider;
  }

  public static MembersInjector<MyCourseFragment> create(
      Provider<MyCourseContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CourseContract.Presenter> mCoursePresenterProvider) {
    return new MyCourseFragment_MembersInjector(
        mPresenterProvider, childFragmentInjectorProvider, mCoursePresenterProvider);
  }

  @Override
  public void injectMembers(MyCourseFragment instance) {
    BaseAppFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Set last, after the base fields; takeView later attaches this presenter as well.
    injectMCoursePresenter(instance, mCoursePresenterProvider.get());
  }

  /**
   * Sets only mCoursePresenter, writing straight to the fragment's public field without touching
   * the base-class fields.
   */
  public static void injectMCoursePresenter(
      MyCourseFragment instance, CourseContract.Presenter mCoursePresenter) {
    instance.mCoursePresenter = mCoursePresenter;
  }
}
