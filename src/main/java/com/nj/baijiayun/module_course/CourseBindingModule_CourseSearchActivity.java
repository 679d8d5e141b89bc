/*
 * Registers how CourseSearchActivity gets injected: a subcomponent that carries CourseSearchModule, whose builder goes into the
 * map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes CourseSearchActivitySubcomponent a child of the component that
 * installs this module, which lets its Builder be bound below.
 */
@dagger.Module(subcomponents = CourseBindingModule_CourseSearchActivity.CourseSearchActivitySubcomponent.class)
public abstract class CourseBindingModule_CourseSearchActivity {
  /**
   * The constructor is private because nothing here is ever instantiated, and Dagger only reads
   * the annotated declarations.
   */
  private CourseBindingModule_CourseSearchActivity() {}

  /**
   * The builder goes into the activity injector map under CourseSearchActivity.class, which is the
   * key used when that activity injects itself.
   */
  @Binds
  @IntoMap
  @ActivityKey(CourseSearchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CourseSearchActivitySubcomponent.Builder builder);

  /**
   * Bindings in CourseSearchModule marked ActivityScoped live once per CourseSearchActivity
   * instance inside this subcomponent.
   */
  @ActivityScoped
  @Subcomponent(modules = CourseSearchModule.class)
  public interface CourseSearchActivitySubcomponent extends AndroidInjector<CourseSearchActivity> {
    /**
     * The builder seeds the activity instance before building, so the module can depend on the
     * CourseSearchActivity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CourseSearchActivity> {}
  }
}
