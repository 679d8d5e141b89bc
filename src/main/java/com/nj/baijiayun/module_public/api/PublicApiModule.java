/*
 * Dagger module that supplies PublicService twice, pulling in ApiModule and UploadApiModule for
 * the Retrofit instances it needs.
 */
package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.base.ApiModule;
import com.nj.baijiayun.module_common.di.base.UploadApiModule;
import com.nj.baijiayun.module_common.di.base.UploadQualifier;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module(includes = {ApiModule.class, UploadApiModule.class})
public class PublicApiModule {

    @ActivityScoped
    @Provides
    static PublicService provideApi(Retrofit retrofit) {
        return retrofit.create(PublicService.class);
    }

    // The qualifier on both the method and its parameter pairs the upload-qualified Retrofit with
    // an upload-qualified PublicService, kept apart from the default binding.
    @ActivityScoped
    @Provides
    @UploadQualifier
    static PublicService provideUpload(@UploadQualifier Retrofit retrofit) {
        return retrofit.create(PublicService.class);
    }
}
