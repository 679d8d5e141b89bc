/*
 * Checks JumpHelper.checkLogin against the account state, with ARouter resolving /public/login to
 * the local SignInScreen. setUp registers that activity with Robolectric's package manager before
 * ARouter.init, so the intent the router starts names an activity the app knows, and then signs
 * out. The test runs both branches in turn: signed out, then signed in.
 */
package com.nj.baijiayun.module_public.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_public.bean.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sign-in gate the course, home and live screens put before their actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JumpHelperTest {

    /** Stands at the sign-in path until the sign-in screen joins. */
    @Route(path = "/public/login")
    public static class SignInScreen extends Activity {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        ActivityInfo info = new ActivityInfo();
        info.name = SignInScreen.class.getName();
        info.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        ARouter.init(app);
        AccountHelper.getInstance().logoutOnlyRemoveInfo();
    }

    @Test
    public void checkLoginOpensSignInOnlyWhenSignedOut() {
        // Signed out, checkLogin returns true and starts the sign-in screen through the router.
        assertTrue(JumpHelper.checkLogin());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInScreen.class.getName(), started.getComponent().getClassName());

        // A token and a user id of 3 are enough for the account to count as signed in here.
        AccountHelper.getInstance().login(GsonHelper.getGsonInstance().fromJson(
                "{\"token\":\"tk\",\"user_info\":{\"id\":3}}", LoginBean.class));
        assertFalse(JumpHelper.checkLogin());
        // Signed in, checkLogin returns false and nothing at all is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
