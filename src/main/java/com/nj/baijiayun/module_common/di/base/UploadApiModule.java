/*
 * Dagger module supplying the Retrofit that NetMgr returns for the "upload" key, qualified with
 * @UploadQualifier so it does not clash with ApiModule's unqualified Retrofit.
 */
package com.nj.baijiayun.module_common.di.base;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.di.ActivityScoped;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class UploadApiModule {


    @ActivityScoped
    @UploadQualifier
    @Provides
    static Retrofit providerRetrofit() {
        return NetMgr.getInstance().getDefaultRetrofit("upload");

    }
}
