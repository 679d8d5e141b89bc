/*
 * Dagger module for the learn-detail screen. It binds LearnDetailPresenter as the contract
 * presenter and includes the course and public API modules. It also exposes two activity-scoped
 * values read from the launching Intent, told apart by Qualifier1 and Qualifier2.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import android.content.Intent;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_course.api.CourseApiModule;
import com.nj.baijiayun.module_public.api.PublicApiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {CourseApiModule.class, PublicApiModule.class})
public abstract class LearnDetailModule {
    @ActivityScoped
    @Binds
    abstract LearnDetailContract.Presenter presenter(LearnDetailPresenter presenter);

    @ActivityScoped
    @Qualifier1
    @Provides
    static int providerCourseId(LearnDetailActivity activity) {
        Intent intent = activity.getIntent();
        // Both a null Intent and a missing "courseId" extra yield 0.
        if (intent == null) return 0;
        return intent.getIntExtra("courseId", 0);
    }

    @ActivityScoped
    @Qualifier2
    @Provides
    static boolean providerIsPay(LearnDetailActivity activity) {
        Intent intent = activity.getIntent();
        // Returns false when the Intent or its "isPay" extra is absent.
        if (intent == null) return false;
        return intent.getBooleanExtra("isPay", false);
    }

}
