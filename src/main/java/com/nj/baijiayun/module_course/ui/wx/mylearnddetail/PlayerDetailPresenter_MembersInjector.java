/*
 * Fills the injected fields of an existing PlayerDetailPresenter from four providers. The static
 * inject methods write the fields directly and are also used by the factory's provideInstance.
 * This works because the fields are public or package-private and this class is in the same
 * package. Each Integer is unboxed into an int, so a null from a provider fails.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.api.CourseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerDetailPresenter_MembersInjector implements MembersInjector<PlayerDetailPresenter> {
  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Integer> mChapterIdProvider;

  private final Provider<Integer> mCourseTypeProvider;

  private final Provider<CourseService> mCourseServiceProvider;

  public PlayerDetailPresenter_MembersInjector(
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mChapterIdProvider,
      Provider<Integer> mCourseTypeProvider,
      Provider<CourseService> mCourseServiceProvider) {
    this.mCourseIdProvider = mCourseIdProvider;
    this.mChapterIdProvider = mChapterIdProvider;
    this.mCourseTypeProvider = mCourseTypeProvider;
    this.mCourseServiceProvider = mCourseServiceProvider;
  }

  public static MembersInjector<PlayerDetailPresenter> create(
      Provider<Integer> mCourseIdProvider,
      Provider<Integer> mChapterIdProvider,
      Provider<Integer> mCourseTypeProvider,
      Provider<CourseService> mCourseServiceProvider) {
    return new PlayerDetailPresenter_MembersInjector(
        mCourseIdProvider, mChapterIdProvider, mCourseTypeProvider, mCourseServiceProvider);
  }

  /**
   * Each call reads every provider once and writes the fields in a fixed order. Calling it again
   * overwrites values changed through setCourseId, setChapterId or setCourseType.
   */
  @Override
  public void injectMembers(PlayerDetailPresenter instance) {
    injectMCourseId(instance, mCourseIdProvider.get());
    injectMChapterId(instance, mChapterIdProvider.get());
    injectMCourseType(instance, mCourseTypeProvider.get());
    injectMCourseService(instance, mCourseServiceProvider.get());
  }

  /**
   * Writes the field directly, with no validation of the id.
   */
  public static void injectMCourseId(PlayerDetailPresenter instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }

  public static void injectMChapterId(PlayerDetailPresenter instance, int mChapterId) {
    instance.mChapterId = mChapterId;
  }

  public static void injectMCourseType(PlayerDetailPresenter instance, int mCourseType) {
    instance.mCourseType = mCourseType;
  }

  /**
   * mCourseService has no access modifier, so this assignment compiles only from within the same
   * package.
   */
  public static void injectMCourseService(PlayerDetailPresenter instance,
      CourseService mCourseService) {
    instance.mCourseService = mCourseService;
  }
}
