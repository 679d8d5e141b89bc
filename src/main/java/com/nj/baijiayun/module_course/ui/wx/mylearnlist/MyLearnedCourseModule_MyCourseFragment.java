/*
 * Registers a fragment subcomponent for Dagger's Android injection. The subcomponent's Builder is
 * bound into the multibound map of fragment injector factories, so a DispatchingAndroidInjector
 * can build a fragment-scoped component and inject a MyCourseFragment.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MyLearnedCourseModule_MyCourseFragment.MyCourseFragmentSubcomponent.class
)
public abstract class MyLearnedCourseModule_MyCourseFragment {
    /**
     * The private constructor keeps the module from being instantiated, since it holds only
     * abstract bindings.
     */
    private MyLearnedCourseModule_MyCourseFragment(){}

    /**
     * Exposes the Builder as an AndroidInjector.Factory so the dispatcher can create one
     * subcomponent per fragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(MyCourseFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyCourseFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface MyCourseFragmentSubcomponent extends AndroidInjector<MyCourseFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyCourseFragment> {}
    }
}
