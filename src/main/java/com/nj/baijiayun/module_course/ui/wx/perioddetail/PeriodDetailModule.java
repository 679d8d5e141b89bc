/*
 * Binds PeriodDetailPresenter as the contract's presenter and supplies the two ints it injects,
 * both read from the launching Intent: "courseId" under Qualifier1 and "period" under Qualifier2.
 * It also includes CourseApiModule and PublicApiModule, and both id providers are scoped to the
 * activity.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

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
public abstract class PeriodDetailModule {
    @ActivityScoped
    @Binds
    abstract PeriodDetailContract.Presenter presenter(PeriodDetailPresenter presenter);

    @ActivityScoped
    @Qualifier1
    @Provides
    static int providerCourseId(PeriodDetailActivity activity) {
        Intent intent = activity.getIntent();
        // A null intent gives the same 0 as a missing extra, so a launch without "courseId" yields
        // course id 0.
        if (intent == null) return 0;
        return intent.getIntExtra("courseId", 0);
    }

    @ActivityScoped
    @Qualifier2
    @Provides
    static int providerPeriod(PeriodDetailActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) return 0;
        // The "period" extra becomes the presenter's mPeriodId, which requests use as the chapter
        // id; it defaults to 0.
        return intent.getIntExtra("period", 0);
    }

}
