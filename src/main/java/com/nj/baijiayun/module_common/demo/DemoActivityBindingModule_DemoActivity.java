/*
 * Wires DemoActivity into Android injection. The subcomponent builder is stored in the
 * injector-factory map under the DemoActivity class key. A dispatching injector can then find it
 * by the activity's class and build an activity-scoped subcomponent that carries DemoModule's
 * bindings.
 */
package com.nj.baijiayun.module_common.demo;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent.class
)
public abstract class DemoActivityBindingModule_DemoActivity {
  /**
   * A private constructor on an abstract class means outside code never creates an instance; only
   * the bindings declared here are used.
   */
  private DemoActivityBindingModule_DemoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DemoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DemoActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(modules = DemoModule.class)
  public interface DemoActivitySubcomponent extends AndroidInjector<DemoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DemoActivity> {}
  }
}
