/*
 * Checks AccountHelper's kept account and its expiry handling under Robolectric, without a server.
 * setUp empties the bus and signs out, drains the main looper so that sign-out's own post is
 * delivered first, then records every later value on login_status_change. Persistence is shown by
 * a second instance, built through the private constructor, seeing the same account. Expiry is
 * driven by handing ApiErrorHelper hand-built OkHttp responses whose body carries the code.
 */
package com.nj.baijiayun.module_public.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.api.ApiErrorHelper;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.bean.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The account as sign-in keeps it: kept across instances, announced on login_status_change, and
 * signed out (once) when the server answers that the login has expired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountHelperTest {
    /**
     * Each value posted on login_status_change after setUp, in order: true for a sign-in and false
     * for a sign-out, as the tests assert.
     */
    private final List<Boolean> statusChanges = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        PublicPagesServer.emptyBus();
        AccountHelper.getInstance().logoutOnlyRemoveInfo();
        shadowOf(Looper.getMainLooper()).idle();
        LiveDataBus.get().with("login_status_change", Boolean.class).observeForever(statusChanges::add);
        // LiveData hands its current value to a new observer at once, so whatever the channel
        // already held is dropped here before the tests start counting.
        statusChanges.clear();
    }

    /**
     * A login answer in the server's JSON shape, parsed with the app's Gson so the field names map
     * as they do in real use.
     */
    private static LoginBean answer() {
        return GsonHelper.getGsonInstance().fromJson("{\"token\":\"tk-7\",\"user_info\":{\"id\":7,\"nickname\":\"Ann\","
                + "\"mobile\":\"13800000000\",\"area_code\":\"86\"}}", LoginBean.class);
    }

    /**
     * The constructor is private, so reflection makes a second instance to check what the first
     * one left behind.
     */
    private static AccountHelper newInstance() throws Exception {
        Constructor<AccountHelper> constructor = AccountHelper.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * HTTP status is always 200 here; only the code inside the JSON body changes, so any sign-out
     * comes from that body code.
     */
    private static Response serverAnswer(int code) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/api/app/userInfo").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":" + code + ",\"msg\":\"\",\"data\":null}"))
                .build();
    }

    @Test
    public void signInIsKeptAndAnnounced() throws Exception {
        AccountHelper.getInstance().login(answer());
        shadowOf(Looper.getMainLooper()).idle();

        // A single sign-in gives exactly one change, and it is true.
        assertEquals(1, statusChanges.size());
        assertTrue(statusChanges.get(0));
        AccountHelper readBack = newInstance();
        assertTrue(readBack.isLogin());
        assertEquals("tk-7", readBack.getToken());
        assertEquals(7, readBack.getUserId());
        assertEquals("13800000000", readBack.getInfo().getMobile());
    }

    @Test
    public void expiredLoginSignsOut() throws Exception {
        AccountHelper.getInstance().login(answer());
        shadowOf(Looper.getMainLooper()).idle();

        ApiErrorHelper.handleHttpResponse(serverAnswer(1));
        // An ordinary error code such as 1 leaves the account signed in.
        assertTrue(AccountHelper.getInstance().isLogin());

        ApiErrorHelper.handleHttpResponse(serverAnswer(6511001));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountHelper.getInstance().isLogin());
        assertEquals(2, statusChanges.size());
        assertFalse(statusChanges.get(1));
        // A second expired answer changes nothing: the count stays at 2, so the sign-out is
        // announced only once.
        ApiErrorHelper.handleHttpResponse(serverAnswer(6511001));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, statusChanges.size());
        // The cleared state was kept as well: a fresh instance has no info and user id 0.
        AccountHelper readBack = newInstance();
        assertFalse(readBack.isLogin());
        assertNull(readBack.getInfo());
        assertEquals(0, readBack.getUserId());
    }
}
