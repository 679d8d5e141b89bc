/*
 * Fills the four injectable fields of a LearnDetailPresenter from providers: injectMembers pulls
 * one value from each provider, in a fixed order, and passes it to a static setter that writes the
 * field directly. The presenter's fields must therefore be visible to this package. The static
 * setters can also be called on their own to set a single field.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnDetailPresenter_MembersInjector implements MembersInjector<LearnDetailPresenter> {
  private final Provider<CourseService> mCourseServiceProvider;

  private final Provider<PublicService> mPublicServiceProvider;

  /**
   * The provider hands back a boxed Integer that is unboxed when it is passed to injectMCourseId,
   * so a null from it throws a NullPointerException; isPayProvider behaves the same way with
   * Boolean.
   */
  private final Provider<Integer> mCourseIdProvider;

  private final Provider<Boolean> isPayProvider;

  public LearnDetailPresenter_MembersInjector(
      Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider,
      Provider<Integer> mCourseIdProvider,
      Provider<Boolean> isPayProvider) {
    this.mCourseServiceProvider = mCourseServiceProvider;
    this.mPublicServiceProvider = mPublicServiceProvider;
    this.mCourseIdProvider = mCourseIdProvider;
    this.isPayProvider = isPayProvider;
  }

  public static MembersInjector<LearnDetailPresenter> create(
      Provider<CourseService> mCourseServiceProvider,
      Provider<PublicService> mPublicServiceProvider,
      Provider<Integer> mCourseIdProvider,
      Provider<Boolean> isPayProvider) {
    return new LearnDetailPresenter_MembersInjector(
        mCourseServiceProvider, mPublicServiceProvider, mCourseIdProvider, isPayProvider);
  }

  @Override
  public void injectMembers(LearnDetailPresenter instance) {
    // Each provider's get is called once per injection, so the values written depend on how each
    // provider is bound, whether it returns a shared value or a new one per call.
    injectMCourseService(instance, mCourseServiceProvider.get());
    injectMPublicService(instance, mPublicServiceProvider.get());
    injectMCourseId(instance, mCourseIdProvider.get());
    injectIsPay(instance, isPayProvider.get());
  }

  public static void injectMCourseService(
      LearnDetailPresenter instance, CourseService mCourseService) {
    instance.mCourseService = mCourseService;
  }

  public static void injectMPublicService(
      LearnDetailPresenter instance, PublicService mPublicService) {
    instance.mPublicService = mPublicService;
  }

  public static void injectMCourseId(LearnDetailPresenter instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }

  public static void injectIsPay(LearnDetailPresenter instance, boolean isPay) {
    instance.isPay = isPay;
  }
}
