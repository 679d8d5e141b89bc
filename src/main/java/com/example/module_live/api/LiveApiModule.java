/*
 * Dagger module that builds the LiveService Retrofit client from the Retrofit instance that the
 * included ApiModule supplies, one per activity scope.
 */
package com.example.module_live.api;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.base.ApiModule;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module(includes = {ApiModule.class})
public class LiveApiModule {
    @ActivityScoped
    @Provides
    static LiveService providerApi(Retrofit retrofit) {
        return retrofit.create(LiveService.class);
    }


}
