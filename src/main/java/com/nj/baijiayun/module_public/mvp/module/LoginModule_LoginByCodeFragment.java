/*
 * Registers how LoginByCodeFragment is injected. The fragment's subcomponent builder is bound into
 * a multibound map keyed by the fragment's class. AndroidInjector looks it up by that key to build
 * a fragment-scoped subcomponent that injects the fragment.
 */
package com.nj.baijiayun.module_public.mvp.module;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_LoginByCodeFragment.LoginByCodeFragmentSubcomponent.class)
public abstract class LoginModule_LoginByCodeFragment {
  /**
   * The class only holds abstract bindings, so the private constructor blocks instantiation.
   */
  private LoginModule_LoginByCodeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginByCodeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginByCodeFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent()
  public interface LoginByCodeFragmentSubcomponent extends AndroidInjector<LoginByCodeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginByCodeFragment> {}
  }
}
