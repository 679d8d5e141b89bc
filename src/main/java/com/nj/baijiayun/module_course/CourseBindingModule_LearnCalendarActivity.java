/*
 * Registers how LearnCalendarActivity gets injected: a subcomponent that carries LearnCalendarModule, whose builder goes into the
 * map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarActivity;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute ties LearnCalendarActivitySubcomponent to the component installing
 * this module, which is needed before its Builder can be bound.
 */
@dagger.Module(subcomponents = CourseBindingModule_LearnCalendarActivity.LearnCalendarActivitySubcomponent.class)
public abstract class CourseBindingModule_LearnCalendarActivity {
  /**
   * The constructor is private because the class only carries abstract declarations for Dagger to
   * read.
   */
  private CourseBindingModule_LearnCalendarActivity() {}

  /**
   * The builder is added to the activity injector map under the key LearnCalendarActivity.class,
   * where the dispatching injector looks it up at injection time.
   */
  @Binds
  @IntoMap
  @ActivityKey(LearnCalendarActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LearnCalendarActivitySubcomponent.Builder builder);

  /**
   * The subcomponent runs under ActivityScoped, so scoped bindings from LearnCalendarModule exist
   * once per activity instance.
   */
  @ActivityScoped
  @Subcomponent(modules = LearnCalendarModule.class)
  public interface LearnCalendarActivitySubcomponent extends AndroidInjector<LearnCalendarActivity> {
    /**
     * The builder receives the LearnCalendarActivity through seedInstance, so that instance is
     * available as a binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LearnCalendarActivity> {}
  }
}
