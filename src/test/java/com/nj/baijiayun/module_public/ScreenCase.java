package com.nj.baijiayun.module_public;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.ClassroomServer;

/**
 * module_public's screens, started from the app with the injectors of its graph, against the server
 * stand-in (PublicPagesServer). Requests run on the test thread and their answers reach the
 * screens when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenCase {
    @Rule
    public PublicPagesServer pages = new PublicPagesServer();
    protected ClassroomServer server;
    protected PublicService api;

    @Before
    public void requestsOnTheTestThread() {
        server = pages.server;
        api = pages.api();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void requestsOnTheirThreads() {
        RxJavaPlugins.reset();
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
