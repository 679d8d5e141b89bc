/*
 * Dagger members injector for HomeMainFragment: it holds one provider per injected member and, in
 * injectMembers, takes a value from each and assigns it. The base fragment's presenter and child
 * fragment injector are set through BaseAppFragment_MembersInjector's static helpers, then
 * mCoursePresenter is set directly, which works because that field is public. create is a static
 * factory equivalent to calling the constructor.
 */
package com.nj.baijiayun.module_main.fragments;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_main.mvp.contract.MainContract;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeMainFragment_MembersInjector implements MembersInjector<HomeMainFragment> {
  private final Provider<MainContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<CourseContract.Presenter> mCoursePresenterProvider;

  public HomeMainFragment_MembersInjector(
      Provider<MainContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CourseContract.Presenter> mCoursePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mCoursePresenterProvider = mCoursePresenterProvider;
  }

  public static MembersInjector<HomeMainFragment> create(
      Provider<MainContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CourseContract.Presenter> mCoursePresenterProvider) {
    return new HomeMainFragment_MembersInjector(
        mPresenterProvider, childFragmentInjectorProvider, mCoursePresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainFragment instance) {
    // Order follows the class hierarchy: base-class members first, then this class's own field.
    BaseAppFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMCoursePresenter(instance, mCoursePresenterProvider.get());
  }

  public static void injectMCoursePresenter(
      HomeMainFragment instance, CourseContract.Presenter mCoursePresenter) {
    instance.mCoursePresenter = mCoursePresenter;
  }
}
