/*
 * Gives DemoActivity its own activity-scoped injector, which draws its bindings from DemoModule.
 */
package com.nj.baijiayun.module_common.demo;

import com.nj.baijiayun.module_common.di.ActivityScoped;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DemoActivityBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = {DemoModule.class}
    )
    abstract DemoActivity demoActivity();
}
