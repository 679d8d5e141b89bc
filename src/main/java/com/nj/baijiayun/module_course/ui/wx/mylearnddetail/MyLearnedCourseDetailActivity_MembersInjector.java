/*
 * Fills the injectable members of a MyLearnedCourseDetailActivity from four providers. The
 * presenter and the support fragment injector go through BaseAppActivity_MembersInjector's static
 * setters, while the course id and course type are written straight into the activity's own
 * fields. Each provider's get() is called once per injectMembers call, so every injection takes a
 * fresh value from each provider.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyLearnedCourseDetailActivity_MembersInjector implements MembersInjector<MyLearnedCourseDetailActivity> {
    private final Provider<MyLearnedDetailContract.Presenter> mPresenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<Integer> mCourseIdProvider;

    private final Provider<Integer> mCourseTypeProvider;

    public MyLearnedCourseDetailActivity_MembersInjector(Provider<MyLearnedDetailContract.Presenter> mPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<Integer> mCourseIdProvider, Provider<Integer> mCourseTypeProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.mCourseIdProvider = mCourseIdProvider;
        this.mCourseTypeProvider = mCourseTypeProvider;
    }

    public static MembersInjector<MyLearnedCourseDetailActivity> create(
            Provider<MyLearnedDetailContract.Presenter> mPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<Integer> mCourseIdProvider,
            Provider<Integer> mCourseTypeProvider) {
        return new MyLearnedCourseDetailActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider, mCourseIdProvider, mCourseTypeProvider);
    }

    @Override
    public void injectMembers(MyLearnedCourseDetailActivity instance) {
        // The two base-class members are set before the course id and type. Because the presenter
        // is injected through BaseAppActivity_MembersInjector, this class does not write that
        // field itself.
        BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        // The provider yields an Integer that is unboxed to int for injectMCourseId, so a null
        // from mCourseIdProvider would throw NullPointerException here. The same holds for the
        // course type on the next line.
        injectMCourseId(instance, mCourseIdProvider.get());
        injectMCourseType(instance, mCourseTypeProvider.get());
    }

    /**
     * Assigns the field directly rather than through a setter, so mCourseId must stay visible to
     * this package. The method is static, so it can be called without an injector instance.
     */
    public static void injectMCourseId(MyLearnedCourseDetailActivity instance, int mCourseId) {
        instance.mCourseId = mCourseId;
    }

    public static void injectMCourseType(MyLearnedCourseDetailActivity instance, int mCourseType) {
        instance.mCourseType = mCourseType;
    }
}
