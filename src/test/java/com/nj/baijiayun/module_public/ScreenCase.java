package com.nj.baijiayun.module_public;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.ClassroomServer;

/**
 * module_public's screens against the server stand-in, started in-process with the shipped data
 * file: the app's own NetWorkProvider points at it through classroom.server. Requests run on the
 * test thread and their answers reach the screens when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public abstract class ScreenCase {
    protected ClassroomServer server;
    protected PublicService api;

    @Before
    public void startServer() throws Exception {
        server = new ClassroomServer(Paths.get("stubs/server/data.json"));
        System.setProperty("classroom.server", server.start(0));
        NetMgr.getInstance().registerProvider(new NetWorkProvider(false));
        api = NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AccountHelper.getInstance().logoutOnlyRemoveInfo();
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
        System.clearProperty("classroom.server");
    }

    /** Signs the account in as the password sign-in would, for screens that need an account. */
    protected void signIn(String mobile, String password) {
        LoginRes res = api.login("86", mobile, password, 1, "1").blockingFirst();
        AccountHelper.getInstance().login(res.getData());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the answers arrive. */
    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the last navigation started, opened from its intent. */
    protected static <A extends Activity> A opened(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Asks for the number's code, types the one the server sent and confirms. */
    protected void confirmByCode(Activity activity, String mobile) {
        tap(activity, R.id.tv_get_code);
        type(activity, R.id.edit_code, server.state().sentCode("86", mobile));
        tap(activity, R.id.tv_confirm);
    }

    protected static <A extends Activity> A open(Class<A> type) {
        A activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }
}
