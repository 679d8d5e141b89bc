package com.nj.baijiayun.module_main;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseEmptyPresenter_Factory;
import com.nj.baijiayun.module_main.api.MainApiModule_ProvideApiFactory;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment_MembersInjector;
import com.nj.baijiayun.module_main.fragments.MyCourseFragment;
import com.nj.baijiayun.module_main.fragments.MyCourseFragment_MembersInjector;
import com.nj.baijiayun.module_main.fragments.SelectCourseFragment;
import com.nj.baijiayun.module_main.fragments.SelectCourseFragment_MembersInjector;
import com.nj.baijiayun.module_main.fragments.UserFragment;
import com.nj.baijiayun.module_main.mvp.presenter.MainPresenter_Factory;
import com.nj.baijiayun.module_main.mvp.presenter.MyCoursePresenter_Factory;
import com.nj.baijiayun.module_main.mvp.presenter.SelectCoursePresenter_Factory;
import com.nj.baijiayun.module_main.mvp.presenter.UserCenterPresenter_Factory;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.api.PublicApiModule_ProvideApiFactory;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

/**
 * The app base with MainActivity's injection wired the way the app's graph wires it: a
 * BaseEmptyPresenter for the screen and, for the four tabs, their presenters from the generated
 * factories over the services of the default Retrofit (one home presenter per screen), injected
 * through the generated members injectors.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MainTestApp extends BaseApp {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplication_MembersInjector::injectSetInjected;
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        Provider<AndroidInjector.Factory<? extends Activity>> main = () -> (AndroidInjector.Factory<MainActivity>) activity -> this::injectMainActivity;
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.singletonMap(MainActivity.class, main));
    }

    private void injectMainActivity(MainActivity activity) {
        Provider retrofit = () -> NetMgr.getInstance().getDefaultRetrofit();
        Provider<MainService> mainService = MainApiModule_ProvideApiFactory.create(retrofit);
        Provider<PublicService> publicService = PublicApiModule_ProvideApiFactory.create(retrofit);
        Provider mainPresenter = DoubleCheck.provider((Provider) MainPresenter_Factory.create(mainService, publicService));
        DispatchingAndroidInjector<Fragment>[] tabs = new DispatchingAndroidInjector[1];
        Provider<DispatchingAndroidInjector<Fragment>> child = () -> tabs[0];
        Map map = new HashMap();
        map.put(HomeMainFragment.class, factory(HomeMainFragment_MembersInjector.create(
                mainPresenter, child, (Provider) CoursePresenter_Factory.create(publicService))));
        map.put(MyCourseFragment.class, factory(MyCourseFragment_MembersInjector.create(
                (Provider) MyCoursePresenter_Factory.create(mainService, publicService), child, (Provider) CoursePresenter_Factory.create(publicService))));
        map.put(UserFragment.class, factory(BaseAppFragment_MembersInjector.create(
                UserCenterPresenter_Factory.create(mainService, publicService), child)));
        map.put(SelectCourseFragment.class, factory(SelectCourseFragment_MembersInjector.create(
                (Provider) CoursePresenter_Factory.create(publicService), child, (Provider) SelectCoursePresenter_Factory.create(mainService))));
        tabs[0] = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);
        BaseAppActivity_MembersInjector.injectMPresenter(activity, BaseEmptyPresenter_Factory.newBaseEmptyPresenter());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(activity, tabs[0]);
    }

    private static Provider<AndroidInjector.Factory> factory(MembersInjector injector) {
        return () -> instance -> injector::injectMembers;
    }
}
