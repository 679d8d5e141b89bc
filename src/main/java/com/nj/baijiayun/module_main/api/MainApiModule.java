/*
 * Dagger module that supplies MainService built from the Retrofit provided through the included
 * ApiModule, one instance per activity scope.
 */
package com.nj.baijiayun.module_main.api;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.base.ApiModule;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module(includes = ApiModule.class)
public class MainApiModule {

    @ActivityScoped
    @Provides
    static MainService provideApi(Retrofit retrofit) {
        return retrofit.create(MainService.class);
    }
}
