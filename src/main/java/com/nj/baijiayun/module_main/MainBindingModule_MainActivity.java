/*
 * Wires MainActivity into Android injection: its subcomponent builder is stored in the
 * injector-factory map under the MainActivity class key, and the subcomponent carries MainModule's
 * fragment bindings and the main and public services.
 */
package com.nj.baijiayun.module_main;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_main.api.MainApiModule;
import com.nj.baijiayun.module_main.mvp.module.MainModule;
import com.nj.baijiayun.module_public.api.PublicApiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainBindingModule_MainActivity.MainActivitySubcomponent.class
)
public abstract class MainBindingModule_MainActivity {
  private MainBindingModule_MainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(modules = {MainModule.class, MainApiModule.class, PublicApiModule.class})
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
