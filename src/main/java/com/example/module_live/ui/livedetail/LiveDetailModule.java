/*
 * Dagger module for the live detail screen. It binds LiveDetailPresenter as the contract's
 * Presenter and provides the course and period ids read from the activity's launch intent, all
 * scoped to the activity.
 */
package com.example.module_live.ui.livedetail;

import android.content.Intent;

import com.example.module_live.api.LiveApiModule;
import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_public.api.PublicApiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {LiveApiModule.class, PublicApiModule.class})
public abstract class LiveDetailModule {

    @ActivityScoped
    @Binds
    abstract LiveDetailContract.Presenter presenter(LiveDetailPresenter presenter);

    // Both providers return int, so Qualifier1 and Qualifier2 tell the two bindings apart; without
    // the qualifiers they would clash.
    @ActivityScoped
    @Qualifier1
    @Provides
    static int providerCourseId(LiveDetailActivity activity) {
        Intent intent = activity.getIntent();
        // A missing intent and a missing extra both give 0; for example, an intent without
        // "courseId" yields 0.
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra("courseId", 0);
    }


    @ActivityScoped
    @Qualifier2
    @Provides
    static int providerPeriodId(LiveDetailActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra("periodId", 0);
    }
}
