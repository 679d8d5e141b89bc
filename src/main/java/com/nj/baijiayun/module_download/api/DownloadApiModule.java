/*
 * Dagger module that includes ApiModule and turns its Retrofit instance into a DownloadService,
 * provided under ActivityScoped.
 */
package com.nj.baijiayun.module_download.api;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.base.ApiModule;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module(includes = ApiModule.class)
public class DownloadApiModule {
    @ActivityScoped
    @Provides
    static DownloadService providerApi(Retrofit retrofit) {
        return retrofit.create(DownloadService.class);
    }
}
