/*
 * Supplies the Qualifier1 course id as a Dagger Factory<Integer>. get resolves the activity from
 * its provider and passes it through the static proxy to PeriodDetailModule.providerCourseId. The
 * int that comes back is boxed. Nothing is cached in this class, so each get reads the activity's
 * intent again.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodDetailModule_ProviderCourseIdFactory implements Factory<Integer> {

    private final Provider<PeriodDetailActivity> periodDetailActivityProvider;


    public PeriodDetailModule_ProviderCourseIdFactory(Provider<PeriodDetailActivity> periodDetailActivityProvider) {
        this.periodDetailActivityProvider = periodDetailActivityProvider;
    }

    @Override
    public Integer get() {
        return provideInstance(periodDetailActivityProvider);
    }

    public static Integer provideInstance(Provider<PeriodDetailActivity> periodDetailActivityProvider) {
        return proxyProviderCourseId(periodDetailActivityProvider.get());
    }

    public static PeriodDetailModule_ProviderCourseIdFactory create(Provider<PeriodDetailActivity> periodDetailActivityProvider) {
        return new PeriodDetailModule_ProviderCourseIdFactory(periodDetailActivityProvider);
    }

    /**
     * Static route to the module method that other classes in this package can call directly with
     * an activity.
     */
    public static int proxyProviderCourseId(PeriodDetailActivity periodDetailActivity) {
        return PeriodDetailModule.providerCourseId(periodDetailActivity);
    }

}
