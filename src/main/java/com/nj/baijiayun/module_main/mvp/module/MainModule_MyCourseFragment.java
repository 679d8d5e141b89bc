/*
 * Gives MyCourseFragment its own Dagger subcomponent, annotated @FragmentScoped. The
 * subcomponent's builder is added as an AndroidInjector factory to the fragment-keyed map, so
 * dagger-android can find it and inject that fragment.
 */
package com.nj.baijiayun.module_main.mvp.module;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_main.fragments.MyCourseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MainModule_MyCourseFragment.MyCourseFragmentSubcomponent.class
)
public abstract class MainModule_MyCourseFragment {
  private MainModule_MyCourseFragment() {}

  /**
   * Binding the builder as a factory means each injection builds a fresh subcomponent for that
   * fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(MyCourseFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyCourseFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface MyCourseFragmentSubcomponent extends AndroidInjector<MyCourseFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MyCourseFragment> {}
  }
}
