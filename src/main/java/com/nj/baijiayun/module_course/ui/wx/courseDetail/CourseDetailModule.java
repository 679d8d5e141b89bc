/*
 * Dagger module of the course detail screen: the course id from the launching Intent's "courseId"
 * extra, and the detail and outline presenters.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.api.CourseApiModule;
import com.nj.baijiayun.module_public.api.PublicApiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {CourseApiModule.class, PublicApiModule.class})
public abstract class CourseDetailModule {
    @ActivityScoped
    @Binds
    abstract CourseDetailContract.Presenter presenter(CourseDetailPresenter presenter);

    @ActivityScoped
    @Binds
    abstract OutLineContract.Presenter outLinePresenter(OutLinePresenter presenter);

    @ActivityScoped
    @Provides
    static int providerCourseId(WxCourseDetailActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) return 0;
        return intent.getIntExtra("courseId", 0);
    }
}
