/*
 * The main screen's tab bindings: an injector for each of the four tab fragments and the
 * presenters they take (the home presenter is shared by the activity's tabs).
 */
package com.nj.baijiayun.module_main.mvp.module;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_common.di.FragmentScoped;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment;
import com.nj.baijiayun.module_main.fragments.MyCourseFragment;
import com.nj.baijiayun.module_main.fragments.SelectCourseFragment;
import com.nj.baijiayun.module_main.fragments.UserFragment;
import com.nj.baijiayun.module_main.mvp.contract.MainContract;
import com.nj.baijiayun.module_main.mvp.contract.MyCourseContract;
import com.nj.baijiayun.module_main.mvp.contract.SelectContract;
import com.nj.baijiayun.module_main.mvp.contract.UserCenterContract;
import com.nj.baijiayun.module_main.mvp.presenter.MainPresenter;
import com.nj.baijiayun.module_main.mvp.presenter.MyCoursePresenter;
import com.nj.baijiayun.module_main.mvp.presenter.SelectCoursePresenter;
import com.nj.baijiayun.module_main.mvp.presenter.UserCenterPresenter;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;
import com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Installed in the main activity's graph, it gives each tab fragment its own injector and maps
 * each contract presenter to its implementation.
 */
@Module
public abstract class MainModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeMainFragment homeMainFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract MyCourseFragment myCourseFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract UserFragment userFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract SelectCourseFragment selectCourseFragment();

    /**
     * Because of the activity scope, every injection within one activity receives the same
     * MainPresenter instance.
     */
    @ActivityScoped
    @Binds
    abstract MainContract.Presenter mainPresenter(MainPresenter presenter);

    /**
     * Unscoped, so each injection point gets a new presenter.
     */
    @Binds
    abstract MyCourseContract.Presenter myCoursePresenter(MyCoursePresenter presenter);

    @Binds
    abstract UserCenterContract.Presenter userCenterPresenter(UserCenterPresenter presenter);

    /**
     * Fills SelectCourseFragment's mSelectPresenter field, which loads the filter rows.
     */
    @Binds
    abstract SelectContract.Presenter selectPresenter(SelectCoursePresenter presenter);

    /**
     * Supplies the CourseContract presenter that SelectCourseFragment's paged list uses as its
     * main mPresenter.
     */
    @Binds
    abstract CourseContract.Presenter coursePresenter(CoursePresenter presenter);
}
