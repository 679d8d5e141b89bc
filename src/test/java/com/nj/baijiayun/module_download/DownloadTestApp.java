package com.nj.baijiayun.module_download;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_common.di.base.ApiModule_ProviderRetrofitFactory;
import com.nj.baijiayun.module_download.api.DownloadApiModule_ProviderApiFactory;
import com.nj.baijiayun.module_download.api.DownloadService;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListActivity;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListActivity_MembersInjector;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedPresenter_Factory;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListActivity;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListActivity_MembersInjector;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadPresenter_Factory;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadActivity;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadActivity_MembersInjector;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadModule_ProviderIndexFactory;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadPresenter_Factory;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadedFragment;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadedPresenter_Factory;
import com.nj.baijiayun.module_public.BaseApp;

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
import dagger.internal.InstanceFactory;
import io.realm.Realm;

/**
 * The app base with Realm started and module_download's three screens wired the way the app's
 * graph wires them (until the app's own component joins): each screen's members injector over its
 * presenter's factory, the course id or tab index from its intent, and a DownloadService made from
 * the default retrofit; my downloads binds its downloaded tab's presenter and nothing for the
 * downloading tab.
 */
public class DownloadTestApp extends BaseApp {
    private final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> screens = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        Provider<DownloadService> api = () -> DownloadApiModule_ProviderApiFactory.proxyProviderApi(ApiModule_ProviderRetrofitFactory.create().get());
        screen(MyDownloadActivity.class, a -> MyDownloadActivity_MembersInjector.create(MyDownloadPresenter_Factory.create()::get,
                () -> fragments(MyDownloadedFragment.class, f -> BaseAppFragment_MembersInjector.injectMPresenter(f, MyDownloadedPresenter_Factory.create(api).get())),
                MyDownloadModule_ProviderIndexFactory.create(InstanceFactory.create(a))));
        screen(DownloadedListActivity.class, a -> DownloadedListActivity_MembersInjector.create(
                DownloadedPresenter_Factory.create(DownloadedListModule_ProviderCourseIdFactory.create(InstanceFactory.create(a)), api)::get,
                DownloadTestApp::noFragments, DownloadedListModule_ProviderCourseIdFactory.create(InstanceFactory.create(a))));
        screen(NewDownloadListActivity.class, a -> NewDownloadListActivity_MembersInjector.create(
                NewDownloadPresenter_Factory.create(api, NewDownloadListModule_ProviderCourseIdFactory.create(InstanceFactory.create(a)))::get,
                DownloadTestApp::noFragments));
        return app -> {
            DaggerApplication_MembersInjector.injectActivityInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(screens));
            DaggerApplication_MembersInjector.injectSetInjected(app);
        };
    }

    static DispatchingAndroidInjector<Fragment> noFragments() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    static <F extends Fragment> DispatchingAndroidInjector<Fragment> fragments(Class<F> type, MembersInjector<F> injector) {
        AndroidInjector.Factory<F> factory = fragment -> injector::injectMembers;
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.singletonMap(type, () -> factory));
    }

    <A extends Activity> void screen(Class<A> type, java.util.function.Function<A, MembersInjector<A>> injector) {
        AndroidInjector.Factory<A> factory = activity -> instance -> injector.apply(activity).injectMembers(instance);
        screens.put(type, () -> factory);
    }
}
