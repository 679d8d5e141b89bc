/*
 * Registers how PlayerActivity gets injected: a subcomponent that carries PlayerDetailModule, whose builder goes into the
 * map of activity injector factories.
 */
package com.nj.baijiayun.module_course;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes PlayerActivitySubcomponent a child of the installing
 * component, which is what lets its Builder be bound below.
 */
@dagger.Module(subcomponents = CourseBindingModule_PlayerActivity.PlayerActivitySubcomponent.class)
public abstract class CourseBindingModule_PlayerActivity {
  /**
   * The constructor is private because nothing here is instantiated, and only the annotations
   * matter.
   */
  private CourseBindingModule_PlayerActivity() {}

  /**
   * The builder is added to the activity injector map under PlayerActivity.class, so injecting
   * that activity builds this subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(PlayerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Builder builder);

  /**
   * ActivityScoped bindings in PlayerDetailModule live once per PlayerActivity instance.
   */
  @ActivityScoped
  @Subcomponent(modules = PlayerDetailModule.class)
  public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
    /**
     * The builder seeds the PlayerActivity instance, which lets the module depend on it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlayerActivity> {}
  }
}
