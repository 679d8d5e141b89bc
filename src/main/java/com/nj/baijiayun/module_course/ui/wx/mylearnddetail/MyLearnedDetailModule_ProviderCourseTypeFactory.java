/*
 * Supplies the course type as an Integer by taking the activity from activityProvider and passing
 * it to MyLearnedDetailModule.providerCourseType. No value is kept between calls, so each get()
 * repeats the lookup against the current activity.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLearnedDetailModule_ProviderCourseTypeFactory implements Factory<Integer> {
    private final Provider<MyLearnedCourseDetailActivity> activityProvider;

    public MyLearnedDetailModule_ProviderCourseTypeFactory(Provider<MyLearnedCourseDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Integer get() {
        return provideInstance(activityProvider);
    }

    /**
     * Static entry point that needs no factory instance. It boxes the int from
     * proxyProviderCourseType into the Integer that Factory requires.
     */
    public static Integer provideInstance(Provider<MyLearnedCourseDetailActivity> activityProvider) {
        return proxyProviderCourseType(activityProvider.get());
    }

    public static MyLearnedDetailModule_ProviderCourseTypeFactory create(Provider<MyLearnedCourseDetailActivity> activityProvider) {
        return new MyLearnedDetailModule_ProviderCourseTypeFactory(activityProvider);
    }

    /**
     * Gives a direct path to the module method that returns a primitive int, so the caller
     * receives a non-null value.
     */
    public static int proxyProviderCourseType(MyLearnedCourseDetailActivity activity) {
        return MyLearnedDetailModule.providerCourseType(activity);
    }
}
