/*
 * Sets up dependency injection for SelectCourseFragment. A @FragmentScoped subcomponent does the
 * injecting. Its builder joins the map of AndroidInjector factories that dagger-android searches
 * by fragment class, so @FragmentScoped bindings live only as long as that subcomponent.
 */
package com.nj.baijiayun.module_main.mvp.module;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_main.fragments.SelectCourseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MainModule_SelectCourseFragment.SelectCourseFragmentSubcomponent.class
)
public abstract class MainModule_SelectCourseFragment {
  private MainModule_SelectCourseFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectCourseFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SelectCourseFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface SelectCourseFragmentSubcomponent extends AndroidInjector<SelectCourseFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SelectCourseFragment> {}
  }
}
