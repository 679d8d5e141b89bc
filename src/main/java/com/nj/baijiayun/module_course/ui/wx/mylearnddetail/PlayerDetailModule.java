/*
 * Dagger module of the lesson player screen: the course id, lesson (chapter) id and course type
 * from the launching Intent's "courseId", "chapterId" and "courseType" extras, and its presenter.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier3;
import com.nj.baijiayun.module_course.api.CourseApiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Includes CourseApiModule so CourseService can be supplied, and binds the contract to
 * PlayerDetailPresenter.
 */
@Module(includes = CourseApiModule.class)
public abstract class PlayerDetailModule {
    @ActivityScoped
    @Binds
    abstract PlayerDetailContract.Presenter presenter(PlayerDetailPresenter presenter);

    /**
     * Each provider reads one int extra from the PlayerActivity's Intent. A missing Intent or
     * extra gives 0, so a player opened without extras gets course id, lesson id and type of 0.
     */
    @ActivityScoped
    @Qualifier1
    @Provides
    static int providerCourseId(PlayerActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? 0 : intent.getIntExtra("courseId", 0);
    }

    /**
     * All three values are plain ints, so Dagger tells them apart only by qualifier: Qualifier3 is
     * the lesson id, Qualifier1 the course id and Qualifier2 the course type.
     */
    @ActivityScoped
    @Qualifier3
    @Provides
    static int providerChapterId(PlayerActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? 0 : intent.getIntExtra("chapterId", 0);
    }

    /**
     * ActivityScoped, so the value is read once per activity component and then reused.
     */
    @ActivityScoped
    @Qualifier2
    @Provides
    static int providerCourseType(PlayerActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? 0 : intent.getIntExtra("courseType", 0);
    }
}
