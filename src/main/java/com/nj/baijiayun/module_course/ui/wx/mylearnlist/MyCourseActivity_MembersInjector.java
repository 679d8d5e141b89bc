/*
 * Fills the injectable fields of a MyCourseActivity by pulling a value from each stored provider
 * and passing both to BaseAppActivity_MembersInjector, so the fields being set belong to the base
 * activity. The constructor and create only store the two providers, and nothing is fetched until
 * injectMembers runs. Each injectMembers call reads get() again on both providers.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyCourseActivity_MembersInjector implements MembersInjector<MyCourseActivity> {
    private final Provider<MyLearnedCourseContract.Presenter> mPresenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public MyCourseActivity_MembersInjector(Provider<MyLearnedCourseContract.Presenter> mPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<MyCourseActivity> create(Provider<MyLearnedCourseContract.Presenter> mPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new MyCourseActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(MyCourseActivity instance) {
        // The presenter is set before the fragment injector, and both go through the base class's
        // static setters, so this type writes no field of its own.
        BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
