/*
 * Injects a MyCourseFragment in three steps. BaseAppFragment_MembersInjector sets the base
 * fragment's presenter and child-fragment injector, and then the static injectMLearnedPresenter
 * sets the fragment's own mLearnedPresenter. Providers are stored at construction and read only
 * when injectMembers runs. The base presenter slot takes a BaseEmptyPresenter while the
 * learned-course presenter arrives through its own field, so the fragment ends up holding two
 * presenters.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseEmptyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyCourseFragment_MembersInjector implements MembersInjector<MyCourseFragment> {
    private final Provider<BaseEmptyPresenter> mPresenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    /**
     * This provider is read once per injectMembers call; whether repeated calls give back the same
     * presenter depends on how the binding is scoped.
     */
    private final Provider<MyLearnedCourseContract.Presenter> mLearnedPresenterProvider;

    public MyCourseFragment_MembersInjector(Provider<BaseEmptyPresenter> mPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<MyLearnedCourseContract.Presenter> mLearnedPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.mLearnedPresenterProvider = mLearnedPresenterProvider;
    }

    public static MembersInjector<MyCourseFragment> create(Provider<BaseEmptyPresenter> mPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<MyLearnedCourseContract.Presenter> mLearnedPresenterProvider) {
        return new MyCourseFragment_MembersInjector(mPresenterProvider, childFragmentInjectorProvider, mLearnedPresenterProvider);
    }

    @Override
    public void injectMembers(MyCourseFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        // This runs after the base fields are set, so the fragment's own presenter field is
        // written last.
        injectMLearnedPresenter(instance, mLearnedPresenterProvider.get());
    }

    /**
     * Being static, this lets other code set the field without building an injector; the value is
     * assigned as given, with no null check.
     */
    public static void injectMLearnedPresenter(MyCourseFragment instance, MyLearnedCourseContract.Presenter mLearnedPresenter) {
        instance.mLearnedPresenter = mLearnedPresenter;
    }
}
