/*
 * Gives MainActivity its own activity-scoped injector, with the main tabs' fragment bindings
 * (MainModule) and the main and public services.
 */
package com.nj.baijiayun.module_main;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_main.api.MainApiModule;
import com.nj.baijiayun.module_main.mvp.module.MainModule;
import com.nj.baijiayun.module_public.api.PublicApiModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector(
            modules = {MainModule.class, MainApiModule.class, PublicApiModule.class}
    )
    abstract MainActivity mainActivity();
}
