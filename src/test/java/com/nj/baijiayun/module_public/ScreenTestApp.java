package com.nj.baijiayun.module_public;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.di.base.ApiModule_ProviderRetrofitFactory;
import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;
import com.nj.baijiayun.module_public.fragment.LoginByPwdFragment;
import com.nj.baijiayun.module_public.mvp.module.MsgListModule_ProviderTitleFactory;
import com.nj.baijiayun.module_public.mvp.module.MsgListModule_ProviderTypeFactory;
import com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.CancellationReasonPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.ChangePhoneNewPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.ForgetPwdPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByCodePresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByPwdPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.MsgCenterPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.MsgListPresenter_Factory;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity_MembersInjector;
import com.nj.baijiayun.module_public.ui.CancellationReasonActivity;
import com.nj.baijiayun.module_public.ui.CancellationReasonActivity_MembersInjector;
import com.nj.baijiayun.module_public.ui.ChangePhoneNewActivity;
import com.nj.baijiayun.module_public.ui.ChangePhoneNewActivity_MembersInjector;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity_MembersInjector;
import com.nj.baijiayun.module_public.ui.LoginActivity;
import com.nj.baijiayun.module_public.ui.LoginActivity_MembersInjector;
import com.nj.baijiayun.module_public.ui.MsgCenterActivity;
import com.nj.baijiayun.module_public.ui.MsgCenterActivity_MembersInjector;
import com.nj.baijiayun.module_public.ui.MsgListActivity;
import com.nj.baijiayun.module_public.ui.MsgListActivity_MembersInjector;
import com.nj.baijiayun.module_public.api.PublicApiModule_ProvideApiFactory;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.mvp.module.ChangePhoneVerifyModule_ProviderTypeFactory;
import com.nj.baijiayun.module_public.mvp.presenter.ChangePhoneVerifyPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.SetPwdPresenter_Factory;
import com.nj.baijiayun.module_public.ui.ChangePhoneVerifyActivity;
import com.nj.baijiayun.module_public.ui.ChangePhoneVerifyActivity_MembersInjector;
import com.nj.baijiayun.module_public.ui.SetPwdActivity;
import com.nj.baijiayun.module_public.ui.SetPwdActivity_MembersInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;

/**
 * The app base with module_public's screens wired the way the app's graph wires them (until the
 * app's own component joins): each screen's members injector over its presenter's factory and a
 * PublicService made from the default retrofit when the screen opens.
 */
public class ScreenTestApp extends BaseApp {
    private final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> screens = new HashMap<>();

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        screen(LoginActivity.class, (a, api) -> LoginActivity_MembersInjector.create(LoginPresenter_Factory.create(api)::get, () -> loginFragments(api)));
        screen(ForgetPwdActivity.class, (a, api) -> ForgetPwdActivity_MembersInjector.create(ForgetPwdPresenter_Factory.create(api)::get, ScreenTestApp::noFragments));
        screen(BindPhoneActivity.class, (a, api) -> BindPhoneActivity_MembersInjector.create(BindPhonePresenter_Factory.create(api)::get, ScreenTestApp::noFragments));
        screen(ChangePhoneNewActivity.class, (a, api) -> ChangePhoneNewActivity_MembersInjector.create(ChangePhoneNewPresenter_Factory.create(api)::get, ScreenTestApp::noFragments));
        screen(CancellationReasonActivity.class, (a, api) -> CancellationReasonActivity_MembersInjector.create(CancellationReasonPresenter_Factory.create(api)::get, ScreenTestApp::noFragments));
        screen(MsgCenterActivity.class, (a, api) -> MsgCenterActivity_MembersInjector.create(MsgCenterPresenter_Factory.create(api)::get, ScreenTestApp::noFragments));
        screen(MsgListActivity.class, (a, api) -> MsgListActivity_MembersInjector.create(MsgListPresenter_Factory.create(api,
                MsgListModule_ProviderTypeFactory.create(InstanceFactory.create(a)), MsgListModule_ProviderTitleFactory.create(InstanceFactory.create(a)))::get,
                ScreenTestApp::noFragments));
        screen(SetPwdActivity.class, (a, api) -> SetPwdActivity_MembersInjector.create(SetPwdPresenter_Factory.create(api)::get, ScreenTestApp::noFragments));
        screen(ChangePhoneVerifyActivity.class, (a, api) -> ChangePhoneVerifyActivity_MembersInjector.create(
                ChangePhoneVerifyPresenter_Factory.create(api, ChangePhoneVerifyModule_ProviderTypeFactory.create(InstanceFactory.create(a)))::get,
                ScreenTestApp::noFragments));
        return app -> {
            DaggerApplication_MembersInjector.injectActivityInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(screens));
            DaggerApplication_MembersInjector.injectSetInjected(app);
        };
    }

    static DispatchingAndroidInjector<Fragment> noFragments() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /** The sign-in screen's two fragments, each with its presenter over the screen's service. */
    static DispatchingAndroidInjector<Fragment> loginFragments(Provider<PublicService> api) {
        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragments = new HashMap<>();
        AndroidInjector.Factory<LoginByCodeFragment> code = fragment -> instance ->
                BaseAppFragment_MembersInjector.injectMPresenter(instance, LoginByCodePresenter_Factory.create(api).get());
        AndroidInjector.Factory<LoginByPwdFragment> pwd = fragment -> instance ->
                BaseAppFragment_MembersInjector.injectMPresenter(instance, LoginByPwdPresenter_Factory.create(api).get());
        fragments.put(LoginByCodeFragment.class, () -> code);
        fragments.put(LoginByPwdFragment.class, () -> pwd);
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragments);
    }

    static Provider<PublicService> api() {
        return () -> PublicApiModule_ProvideApiFactory.proxyProvideApi(ApiModule_ProviderRetrofitFactory.create().get());
    }

    <A extends Activity> void screen(Class<A> type, BiFunction<A, Provider<PublicService>, MembersInjector<A>> injector) {
        AndroidInjector.Factory<A> factory = activity -> instance -> injector.apply(activity, api()).injectMembers(instance);
        screens.put(type, () -> factory);
    }
}
