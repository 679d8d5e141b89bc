/*
 * Registers how DownloadedListActivity gets injected. It declares a subcomponent that carries
 * DownloadedListModule and binds that subcomponent's builder into the map of activity injector
 * factories. The dispatching injector can then find the builder for this activity, build the
 * subcomponent and inject the activity.
 */
package com.nj.baijiayun.module_download;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListActivity;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DownloadBindingModule_DownloadedListActivity.DownloadedListActivitySubcomponent.class)
public abstract class DownloadBindingModule_DownloadedListActivity {
  /**
   * Never instantiated; only the annotations and abstract declarations are read.
   */
  private DownloadBindingModule_DownloadedListActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DownloadedListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DownloadedListActivitySubcomponent.Builder builder);

  /**
   * Activity-scoped, so ActivityScoped bindings from DownloadedListModule are shared only within a
   * single activity's injection.
   */
  @ActivityScoped
  @Subcomponent(modules = DownloadedListModule.class)
  public interface DownloadedListActivitySubcomponent extends AndroidInjector<DownloadedListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DownloadedListActivity> {}
  }
}
