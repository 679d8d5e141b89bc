/*
 * Registers how MyCourseActivity gets injected: a subcomponent that carries MyLearnedCourseModule
 * and its fragment's binding, whose builder goes into the map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCourseModule;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCourseModule_MyCourseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute declares MyCourseActivitySubcomponent as a child of whichever
 * component installs this module, which makes its Builder injectable.
 */
@dagger.Module(subcomponents = CourseBindingModule_MyCourseActivity.MyCourseActivitySubcomponent.class)
public abstract class CourseBindingModule_MyCourseActivity {
  /**
   * The constructor is private because the class holds only abstract declarations, which Dagger
   * reads.
   */
  private CourseBindingModule_MyCourseActivity() {}

  /**
   * The builder is added to the activity injector map under MyCourseActivity.class, the key looked
   * up when that activity injects itself.
   */
  @Binds
  @IntoMap
  @ActivityKey(MyCourseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyCourseActivitySubcomponent.Builder builder);

  /**
   * Two modules go in here, and the second one adds the fragment's own injector binding, so the
   * fragment inside this activity is injected from this subcomponent and can reach its
   * ActivityScoped bindings.
   */
  @ActivityScoped
  @Subcomponent(modules = {MyLearnedCourseModule.class, MyLearnedCourseModule_MyCourseFragment.class})
  public interface MyCourseActivitySubcomponent extends AndroidInjector<MyCourseActivity> {
    // The builder seeds the MyCourseActivity instance, which makes it available to both modules.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyCourseActivity> {}
  }
}
