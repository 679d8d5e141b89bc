/*
 * Dagger module that includes ApiModule and turns its Retrofit instance into a CourseService,
 * provided under ActivityScoped.
 */
package com.nj.baijiayun.module_course.api;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.base.ApiModule;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module(includes = ApiModule.class)
public class CourseApiModule {
    @ActivityScoped
    @Provides
    static CourseService providerApi(Retrofit retrofit) {
        return retrofit.create(CourseService.class);
    }
}
