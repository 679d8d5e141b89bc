/*
 * Registers how MyLearnedCourseDetailActivity gets injected: a subcomponent that carries MyLearnedDetailModule, whose builder goes into the
 * map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes MyLearnedCourseDetailActivitySubcomponent a child of the
 * component installing this module, which is required so its Builder can be bound below.
 */
@dagger.Module(subcomponents = CourseBindingModule_MyLearnedCourseDetailActivity.MyLearnedCourseDetailActivitySubcomponent.class)
public abstract class CourseBindingModule_MyLearnedCourseDetailActivity {
  /**
   * The constructor is private because the class is never instantiated, and Dagger uses only its
   * annotated declarations.
   */
  private CourseBindingModule_MyLearnedCourseDetailActivity() {}

  /**
   * The builder is keyed by MyLearnedCourseDetailActivity.class in the activity injector map, so
   * injecting that activity builds this subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(MyLearnedCourseDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyLearnedCourseDetailActivitySubcomponent.Builder builder);

  /**
   * ActivityScoped bindings from MyLearnedDetailModule exist once per
   * MyLearnedCourseDetailActivity instance.
   */
  @ActivityScoped
  @Subcomponent(modules = MyLearnedDetailModule.class)
  public interface MyLearnedCourseDetailActivitySubcomponent extends AndroidInjector<MyLearnedCourseDetailActivity> {
    /**
     * The builder takes the MyLearnedCourseDetailActivity through seedInstance, so the module's
     * bindings can depend on it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyLearnedCourseDetailActivity> {}
  }
}
