package com.nj.baijiayun.module_public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;

/**
 * The start that every request rests on: the app base makes its context known, starts the router
 * and registers the API's and the uploads' HTTP providers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppTest.App.class)
public class BaseAppTest {

    /** The app base with an empty graph, until the app's own component joins. */
    public static class App extends BaseApp {
        @Override
        protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
            return DaggerApplication_MembersInjector::injectSetInjected;
        }
    }

    @Test
    public void startRegistersTheHttpProviders() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), AppUtils.getContext());
        assertSame(RuntimeEnvironment.getApplication(), LogisticsCenter.getContext());
        assertFalse(BaseApp.agreement);
        assertEquals("https://admin.example/", NetMgr.getInstance().getDefaultRetrofit().baseUrl().toString());
        assertEquals("https://admin.example/", NetMgr.getInstance().getDefaultRetrofit("upload").baseUrl().toString());
    }
}
