/*
 * Registers an injector factory for MyDownloadedFragment. The subcomponent's Builder is bound into
 * the map of fragment injector factories, so a dispatching injector can build a fragment-scoped
 * subcomponent and inject the fragment. The private constructor keeps the class from being
 * instantiated.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MyDownloadModule_MyDownloadedFragment.MyDownloadedFragmentSubcomponent.class
)
public abstract class MyDownloadModule_MyDownloadedFragment {
  private MyDownloadModule_MyDownloadedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyDownloadedFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyDownloadedFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface MyDownloadedFragmentSubcomponent extends AndroidInjector<MyDownloadedFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyDownloadedFragment> {
    }
  }
}
