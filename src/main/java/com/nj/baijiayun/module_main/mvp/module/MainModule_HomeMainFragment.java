/*
 * Defines a fragment-scoped Dagger subcomponent that injects HomeMainFragment. Its builder is
 * bound into dagger-android's multibound map of fragment injector factories, which is how an
 * injection request for that fragment reaches this subcomponent.
 */
package com.nj.baijiayun.module_main.mvp.module;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MainModule_HomeMainFragment.HomeMainFragmentSubcomponent.class
)
public abstract class MainModule_HomeMainFragment {
  /**
   * The private constructor blocks instantiation, since Dagger only reads the abstract binding.
   */
  private MainModule_HomeMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeMainFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface HomeMainFragmentSubcomponent extends AndroidInjector<HomeMainFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<HomeMainFragment> {}
  }
}
