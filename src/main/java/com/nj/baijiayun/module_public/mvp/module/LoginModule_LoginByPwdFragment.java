/*
 * Registers how LoginByPwdFragment is injected. The fragment's subcomponent builder goes into a
 * multibound map under the fragment's class key. AndroidInjector looks it up there to build a
 * fragment-scoped subcomponent that injects the fragment.
 */
package com.nj.baijiayun.module_public.mvp.module;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_public.fragment.LoginByPwdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_LoginByPwdFragment.LoginByPwdFragmentSubcomponent.class)
public abstract class LoginModule_LoginByPwdFragment {
  /**
   * The class only carries abstract bindings, so the private constructor prevents instances.
   */
  private LoginModule_LoginByPwdFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginByPwdFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginByPwdFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent()
  public interface LoginByPwdFragmentSubcomponent extends AndroidInjector<LoginByPwdFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginByPwdFragment> {}
  }
}
