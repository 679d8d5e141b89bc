/*
 * Dagger Factory that builds a new PlayerDetailPresenter on every get(). It calls the no-argument
 * constructor, then writes the course id, chapter id, course type and service through the members
 * injector's static methods. The Integer providers are unboxed into int parameters, so a provider
 * returning null throws NullPointerException.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailPresenter_Factory implements Factory<PlayerDetailPresenter> {
  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Integer> mChapterIdProvider;

  private final Provider<Integer> mCourseTypeProvider;

  private final Provider<CourseService> mCourseServiceProvider;

  public PlayerDetailPresenter_Factory(
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mChapterIdProvider,
      Provider<Integer> mCourseTypeProvider,
      Provider<CourseService> mCourseServiceProvider) {
    this.mCourseIdProvider = mCourseIdProvider;
    this.mChapterIdProvider = mChapterIdProvider;
    this.mCourseTypeProvider = mCourseTypeProvider;
    this.mCourseServiceProvider = mCourseServiceProvider;
  }

  @Override
  public PlayerDetailPresenter get() {
    // Nothing is cached. Each call reads all four providers again and returns a new instance.
    return provideInstance(
        mCourseIdProvider, mChapterIdProvider, mCourseTypeProvider, mCourseServiceProvider);
  }

  public static PlayerDetailPresenter provideInstance(
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mChapterIdProvider,
      Provider<Integer> mCourseTypeProvider,
      Provider<CourseService> mCourseServiceProvider) {
    // The instance exists before any field is written, and the fields are filled in a fixed order:
    // course id, chapter id, course type, then service.
    PlayerDetailPresenter instance = new PlayerDetailPresenter();
    PlayerDetailPresenter_MembersInjector.injectMCourseId(instance, mCourseIdProvider.get());
    PlayerDetailPresenter_MembersInjector.injectMChapterId(instance, mChapterIdProvider.get());
    PlayerDetailPresenter_MembersInjector.injectMCourseType(instance, mCourseTypeProvider.get());
    PlayerDetailPresenter_MembersInjector.injectMCourseService(instance, mCourseServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static PlayerDetailPresenter_Factory create(
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mChapterIdProvider,
      Provider<Integer> mCourseTypeProvider,
      Provider<CourseService> mCourseServiceProvider) {
    return new PlayerDetailPresenter_Factory(
        mCourseIdProvider, mChapterIdProvider, mCourseTypeProvider, mCourseServiceProvider);
  }

  /**
   * Returns an instance with no fields injected. Its request methods dereference mCourseService,
   * so members must be injected before use.
   */
  public static PlayerDetailPresenter newPlayerDetailPresenter() {
    return new PlayerDetailPresenter();
  }
}
