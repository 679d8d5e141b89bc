/*
 * Registers a Dagger subcomponent that injects UserFragment. The subcomponent is limited to
 * @FragmentScoped. Its builder goes into the map of AndroidInjector factories that dagger-android
 * uses to pick a fragment's injector.
 */
package com.nj.baijiayun.module_main.mvp.module;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_main.fragments.UserFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MainModule_UserFragment.UserFragmentSubcomponent.class
)
public abstract class MainModule_UserFragment {
  /**
   * The constructor is private because the module only holds abstract bindings and is never
   * created.
   */
  private MainModule_UserFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UserFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UserFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<UserFragment> {}
  }
}
