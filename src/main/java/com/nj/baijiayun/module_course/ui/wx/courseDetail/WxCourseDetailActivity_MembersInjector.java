/*
 * Fills the injected fields of a WxCourseDetailActivity. The presenter and the fragment injector
 * go through BaseAppActivity_MembersInjector's setters, and the outline presenter goes through
 * this class's own setter. The activity thus holds two presenters: the CourseDetailContract one in
 * the base presenter slot and the OutLineContract one in mOutLinePresenter.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WxCourseDetailActivity_MembersInjector implements MembersInjector<WxCourseDetailActivity> {
  private final Provider<CourseDetailContract.Presenter> mPresenterProvider;

  /**
   * Passed to the base class setter; Dagger's DispatchingAndroidInjector routes injection of
   * Fragment instances to the injector bound for each fragment type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<OutLineContract.Presenter> mOutLinePresenterProvider;

  public WxCourseDetailActivity_MembersInjector(
      Provider<CourseDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<OutLineContract.Presenter> mOutLinePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mOutLinePresenterProvider = mOutLinePresenterProvider;
  }

  public static MembersInjector<WxCourseDetailActivity> create(
      Provider<CourseDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<OutLineContract.Presenter> mOutLinePresenterProvider) {
    return new WxCourseDetailActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider, mOutLinePresenterProvider);
  }

  @Override
  public void injectMembers(WxCourseDetailActivity instance) {
    // Base-class fields are set first and the subclass field last, with each provider read once
    // per call.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectMOutLinePresenter(instance, mOutLinePresenterProvider.get());
  }

  public static void injectMOutLinePresenter(WxCourseDetailActivity instance,
      OutLineContract.Presenter mOutLinePresenter) {
    instance.mOutLinePresenter = mOutLinePresenter;
  }
}
