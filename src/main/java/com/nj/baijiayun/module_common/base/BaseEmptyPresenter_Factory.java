/*
 * A Dagger factory for BaseEmptyPresenter. create always returns one shared, stateless factory,
 * while get and both static methods construct a new presenter on every call, so no presenter is
 * ever cached.
 */
package com.nj.baijiayun.module_common.base;

import dagger.internal.Factory;

public final class BaseEmptyPresenter_Factory implements Factory<BaseEmptyPresenter> {
    private static final BaseEmptyPresenter_Factory INSTANCE = new BaseEmptyPresenter_Factory();

    @Override
    public BaseEmptyPresenter get() {
        return provideInstance();
    }

    public static BaseEmptyPresenter provideInstance() {
        return new BaseEmptyPresenter();
    }

    public static BaseEmptyPresenter_Factory create() {
        return INSTANCE;
    }

    public static BaseEmptyPresenter newBaseEmptyPresenter() {
        return new BaseEmptyPresenter();
    }
}
