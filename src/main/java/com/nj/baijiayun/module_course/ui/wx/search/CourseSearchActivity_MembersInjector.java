/*
 * Fills a CourseSearchActivity's injected fields after it is constructed. It holds one provider
 * for the search presenter and one for the fragment injector. injectMembers takes a value from
 * each and passes it to the BaseAppActivity injector helpers, because those fields belong to the
 * base activity class. The static create method is how the wiring gets an instance.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseSearchActivity_MembersInjector implements MembersInjector<CourseSearchActivity> {
  private final Provider<CourseSearchContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public CourseSearchActivity_MembersInjector(
      Provider<CourseSearchContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<CourseSearchActivity> create(
      Provider<CourseSearchContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new CourseSearchActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CourseSearchActivity instance) {
    // The presenter is set before the fragment injector. The presenter binding is activity-scoped,
    // so every get() inside one activity's subcomponent returns the same presenter.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
