/*
 * Supplies the Qualifier2 period id as a Dagger Factory<Integer>. get takes the activity from its
 * provider and passes it through the static proxy to PeriodDetailModule.providerPeriod, then boxes
 * the int. This class keeps no value between calls, so each get reads the intent extra again.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodDetailModule_ProviderPeriodFactory implements Factory<Integer> {

    private final Provider<PeriodDetailActivity> periodDetailActivityProvider;


    public PeriodDetailModule_ProviderPeriodFactory(Provider<PeriodDetailActivity> periodDetailActivityProvider) {
        this.periodDetailActivityProvider = periodDetailActivityProvider;
    }

    @Override
    public Integer get() {
        return provideInstance(periodDetailActivityProvider);
    }

    public static Integer provideInstance(Provider<PeriodDetailActivity> periodDetailActivityProvider) {
        return proxyProviderPeriod(periodDetailActivityProvider.get());
    }

    public static PeriodDetailModule_ProviderPeriodFactory create(Provider<PeriodDetailActivity> periodDetailActivityProvider) {
        return new PeriodDetailModule_ProviderPeriodFactory(periodDetailActivityProvider);
    }

    public static int proxyProviderPeriod(PeriodDetailActivity periodDetailActivity) {
        return PeriodDetailModule.providerPeriod(periodDetailActivity);
    }

}
