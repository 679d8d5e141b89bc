/*
 * Dagger module supplying the default Retrofit from the NetMgr singleton; @ActivityScoped lets a
 * component with that scope reuse one instance.
 */
package com.nj.baijiayun.module_common.di.base;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.di.ActivityScoped;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ApiModule {
    @ActivityScoped
    @Provides
    static Retrofit providerRetrofit() {
        return NetMgr.getInstance().getDefaultRetrofit();

    }


}
