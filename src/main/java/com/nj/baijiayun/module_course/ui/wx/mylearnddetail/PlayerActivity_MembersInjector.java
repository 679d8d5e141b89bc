/*
 * Fills the injected fields of a PlayerActivity. injectMembers first hands the presenter and the
 * fragment injector to BaseAppActivity_MembersInjector, then sets course id, chapter id and course
 * type through this class's static setters. Each value comes from a fresh get() on its stored
 * provider when injection runs. The integer values are unboxed to int before assignment, so a null
 * from any id provider would throw before the field is set.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  /**
   * Typed by the abstract contract class, so any PlayerDetailContract.Presenter subclass bound in
   * the graph is accepted.
   */
  private final Provider<PlayerDetailContract.Presenter> mPresenterProvider;

  /**
   * Supplies the injector the activity uses for its support fragments, stored through the base
   * activity's setter.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Integer> mChapterIdProvider;

  private final Provider<Integer> mCourseTypeProvider;

  public PlayerActivity_MembersInjector(Provider<PlayerDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Integer> mCourseIdProvider, Provider<Integer> mChapterIdProvider,
      Provider<Integer> mCourseTypeProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mCourseIdProvider = mCourseIdProvider;
    this.mChapterIdProvider = mChapterIdProvider;
    this.mCourseTypeProvider = mCourseTypeProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<PlayerDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Integer> mCourseIdProvider, Provider<Integer> mChapterIdProvider,
      Provider<Integer> mCourseTypeProvider) {
    return new PlayerActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider, mCourseIdProvider, mChapterIdProvider, mCourseTypeProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Base-class fields are set first, then the activity's own id fields, matching the order the
    // base and subclass injectors define.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectMCourseId(instance, mCourseIdProvider.get());
    injectMChapterId(instance, mChapterIdProvider.get());
    injectMCourseType(instance, mCourseTypeProvider.get());
  }

  /**
   * Static so a factory or another injector can set the field on an already created activity
   * without building this injector.
   */
  public static void injectMCourseId(PlayerActivity instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }

  public static void injectMChapterId(PlayerActivity instance, int mChapterId) {
    instance.mChapterId = mChapterId;
  }

  public static void injectMCourseType(PlayerActivity instance, int mCourseType) {
    instance.mCourseType = mCourseType;
  }
}
