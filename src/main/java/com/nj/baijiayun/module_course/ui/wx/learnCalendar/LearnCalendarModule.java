/*
 * Dagger module of the learning calendar screen: its presenter over the course and public
 * services.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.api.CourseApiModule;
import com.nj.baijiayun.module_public.api.PublicApiModule;

import dagger.Binds;
import dagger.Module;

@Module(includes = {CourseApiModule.class, PublicApiModule.class})
public abstract class LearnCalendarModule {
    @ActivityScoped
    @Binds
    abstract LearnCalendarContract.Presenter presenter(LearnCalendarPresenter presenter);
}
