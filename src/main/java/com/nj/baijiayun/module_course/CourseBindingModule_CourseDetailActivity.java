/*
 * Registers how WxCourseDetailActivity gets injected: a subcomponent that carries CourseDetailModule, whose builder goes into the
 * map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute declares WxCourseDetailActivitySubcomponent as a child of whichever
 * component installs this module, which is what makes its Builder injectable below.
 */
@dagger.Module(subcomponents = CourseBindingModule_CourseDetailActivity.WxCourseDetailActivitySubcomponent.class)
public abstract class CourseBindingModule_CourseDetailActivity {
  /**
   * The constructor is private because every member is abstract or an interface, and Dagger only
   * reads the annotations.
   */
  private CourseBindingModule_CourseDetailActivity() {}

  /**
   * The builder is bound into a map keyed by WxCourseDetailActivity.class, so when that activity
   * asks to be injected, the dispatching injector looks up this entry and builds the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(WxCourseDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WxCourseDetailActivitySubcomponent.Builder builder);

  /**
   * The scope is ActivityScoped, so bindings in CourseDetailModule with that scope are created
   * once per activity instance.
   */
  @ActivityScoped
  @Subcomponent(modules = CourseDetailModule.class)
  public interface WxCourseDetailActivitySubcomponent extends AndroidInjector<WxCourseDetailActivity> {
    /**
     * AndroidInjector.Builder takes the activity through seedInstance, which lets bindings in the
     * module depend on the activity itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WxCourseDetailActivity> {}
  }
}
