/*
 * Registers how NewDownloadListActivity gets injected, despite the class name. It declares a
 * subcomponent that carries NewDownloadListModule and binds that subcomponent's builder into the
 * map of activity injector factories. The dispatching injector can then build the subcomponent and
 * inject the activity.
 */
package com.nj.baijiayun.module_download;

import android.app.Activity;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListActivity;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DownloadBindingModule_MyLearnedCourseDetailActivity.NewDownloadListActivitySubcomponent.class)
public abstract class DownloadBindingModule_MyLearnedCourseDetailActivity {
  private DownloadBindingModule_MyLearnedCourseDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NewDownloadListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NewDownloadListActivitySubcomponent.Builder builder);

  /**
   * Activity-scoped, so ActivityScoped bindings in NewDownloadListModule are created once for each
   * injected NewDownloadListActivity.
   */
  @ActivityScoped
  @Subcomponent(modules = NewDownloadListModule.class)
  public interface NewDownloadListActivitySubcomponent extends AndroidInjector<NewDownloadListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewDownloadListActivity> {}
  }
}
