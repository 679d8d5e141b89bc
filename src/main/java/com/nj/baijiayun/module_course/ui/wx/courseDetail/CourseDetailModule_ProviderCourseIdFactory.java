/*
 * Dagger factory that reads the course id of the held WxCourseDetailActivity through
 * CourseDetailModule.providerCourseId.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger calls get() each time the course id is needed; nothing is cached here, so each call reads
 * the activity's Intent again.
 */
public final class CourseDetailModule_ProviderCourseIdFactory implements Factory<Integer> {
  private final Provider<WxCourseDetailActivity> activityProvider;

  public CourseDetailModule_ProviderCourseIdFactory(Provider<WxCourseDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(activityProvider);
  }

  public static Integer provideInstance(Provider<WxCourseDetailActivity> activityProvider) {
    // Takes the activity from the provider on every call, and providerCourseId returns 0 when
    // there is no Intent or no courseId extra; the int is boxed to Integer on return.
    return proxyProviderCourseId(activityProvider.get());
  }

  public static CourseDetailModule_ProviderCourseIdFactory create(Provider<WxCourseDetailActivity> activityProvider) {
    return new CourseDetailModule_ProviderCourseIdFactory(activityProvider);
  }

  public static int proxyProviderCourseId(WxCourseDetailActivity instance) {
    return CourseDetailModule.providerCourseId(instance);
  }
}
