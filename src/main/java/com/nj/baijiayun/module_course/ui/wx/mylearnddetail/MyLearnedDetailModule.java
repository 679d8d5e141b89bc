/*
 * Dagger module of the learned course's outline screen: the course id and type from the launching
 * Intent's "courseId" and "courseType" extras, and its presenter.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_course.api.CourseApiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = CourseApiModule.class)
public abstract class MyLearnedDetailModule {
    @ActivityScoped
    @Binds
    abstract MyLearnedDetailContract.Presenter presenter(MyLearnedDetailPresenter presenter);

    @ActivityScoped
    @Qualifier1
    @Provides
    static int providerCourseId(MyLearnedCourseDetailActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? 0 : intent.getIntExtra("courseId", 0);
    }

    @ActivityScoped
    @Qualifier2
    @Provides
    static int providerCourseType(MyLearnedCourseDetailActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? 0 : intent.getIntExtra("courseType", 0);
    }
}
