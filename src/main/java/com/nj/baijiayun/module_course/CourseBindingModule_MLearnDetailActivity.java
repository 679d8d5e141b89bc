/*
 * Registers how LearnDetailActivity gets injected: a subcomponent that carries LearnDetailModule, whose builder goes into the
 * map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes LearnDetailActivitySubcomponent a child of the component that
 * installs this module, which is required for its Builder binding.
 */
@dagger.Module(subcomponents = CourseBindingModule_MLearnDetailActivity.LearnDetailActivitySubcomponent.class)
public abstract class CourseBindingModule_MLearnDetailActivity {
  /**
   * The constructor is private because the class is never instantiated, and only its annotations
   * matter.
   */
  private CourseBindingModule_MLearnDetailActivity() {}

  /**
   * The builder is added to the activity injector map under LearnDetailActivity.class, so
   * injecting that activity builds this subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(LearnDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LearnDetailActivitySubcomponent.Builder builder);

  /**
   * ActivityScoped bindings in LearnDetailModule are created once for each LearnDetailActivity
   * instance.
   */
  @ActivityScoped
  @Subcomponent(modules = LearnDetailModule.class)
  public interface LearnDetailActivitySubcomponent extends AndroidInjector<LearnDetailActivity> {
    /**
     * The builder seeds the LearnDetailActivity instance, which lets LearnDetailModule bindings
     * take the activity as a dependency.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LearnDetailActivity> {}
  }
}
