/*
 * Registers how MyDownloadActivity gets injected. It declares a subcomponent that uses
 * MyDownloadModule and puts that subcomponent's builder into the map of activity injector
 * factories. The dispatching injector uses that entry to build the subcomponent and fill the
 * activity's fields.
 */
package com.nj.baijiayun.module_download;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadActivity;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DownloadBindingModule_MyDownloadActivity.MyDownloadActivitySubcomponent.class)
public abstract class DownloadBindingModule_MyDownloadActivity {
  private DownloadBindingModule_MyDownloadActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MyDownloadActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyDownloadActivitySubcomponent.Builder builder);

  /**
   * Activity-scoped, so one instance of each ActivityScoped binding in MyDownloadModule serves the
   * whole of one activity's injection.
   */
  @ActivityScoped
  @Subcomponent(modules = MyDownloadModule.class)
  public interface MyDownloadActivitySubcomponent extends AndroidInjector<MyDownloadActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyDownloadActivity> {}
  }
}
