/*
 * Registers how PeriodDetailActivity gets injected: a subcomponent that carries PeriodDetailModule, whose builder goes into the
 * map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute ties PeriodDetailActivitySubcomponent to the component that installs
 * this module, which is needed for binding its Builder.
 */
@dagger.Module(subcomponents = CourseBindingModule_PeriodDetailActivity.PeriodDetailActivitySubcomponent.class)
public abstract class CourseBindingModule_PeriodDetailActivity {
  /**
   * The constructor is private because the class only carries abstract declarations for Dagger.
   */
  private CourseBindingModule_PeriodDetailActivity() {}

  /**
   * The builder is added to the activity injector map under PeriodDetailActivity.class, which is
   * where the dispatching injector finds it.
   */
  @Binds
  @IntoMap
  @ActivityKey(PeriodDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PeriodDetailActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in PeriodDetailModule are created once per PeriodDetailActivity instance.
   */
  @ActivityScoped
  @Subcomponent(modules = PeriodDetailModule.class)
  public interface PeriodDetailActivitySubcomponent extends AndroidInjector<PeriodDetailActivity> {
    /**
     * The builder seeds the PeriodDetailActivity, so it can be injected into PeriodDetailModule
     * bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PeriodDetailActivity> {}
  }
}
