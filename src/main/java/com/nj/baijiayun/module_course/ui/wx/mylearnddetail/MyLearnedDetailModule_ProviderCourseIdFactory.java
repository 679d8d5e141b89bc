/*
 * Supplies the course id as an Integer by taking the activity from activityProvider and passing it
 * to MyLearnedDetailModule.providerCourseId. Nothing is cached, so every get() asks the provider
 * and the module again.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLearnedDetailModule_ProviderCourseIdFactory implements Factory<Integer> {
    private final Provider<MyLearnedCourseDetailActivity> activityProvider;

    public MyLearnedDetailModule_ProviderCourseIdFactory(Provider<MyLearnedCourseDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Integer get() {
        return provideInstance(activityProvider);
    }

    /**
     * Static, so a caller holding only an activity provider can get the id without building a
     * factory. The int from the proxy is autoboxed to Integer on return.
     */
    public static Integer provideInstance(Provider<MyLearnedCourseDetailActivity> activityProvider) {
        return proxyProviderCourseId(activityProvider.get());
    }

    public static MyLearnedDetailModule_ProviderCourseIdFactory create(Provider<MyLearnedCourseDetailActivity> activityProvider) {
        return new MyLearnedDetailModule_ProviderCourseIdFactory(activityProvider);
    }

    /**
     * Returns a primitive int, so the module method's result is never null at this point.
     */
    public static int proxyProviderCourseId(MyLearnedCourseDetailActivity activity) {
        return MyLearnedDetailModule.providerCourseId(activity);
    }
}
