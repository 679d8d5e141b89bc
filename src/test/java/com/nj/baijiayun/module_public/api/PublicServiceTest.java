/*
 * Drives PublicService against a ClassroomServer started in-process from the data file, through
 * the same NetMgr stack the app uses, and blocks on each Observable so every answer is read on the
 * test thread. Before each test a fresh server takes a free port, its address goes into the
 * classroom.server property, and only then are the provider registered and the service created.
 * The kept account is cleared so no token from an earlier test rides on the first request. After
 * each test the looper is drained before the server stops and the property is cleared.
 */
package com.nj.baijiayun.module_public.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_public.NetWorkProvider;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.ClassroomServer;

/**
 * The server stand-in started in-process with the shipped data file, reached through the app's own
 * stack: NetMgr with NetWorkProvider pointed at it by classroom.server, PublicService, and
 * AccountHelper keeping the token the requests carry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicServiceTest {
    /**
     * The client value sent as the last argument of both password and code sign-in, kept in one
     * place so the two agree.
     */
    private static final String CLIENT = "1";
    private ClassroomServer server;
    private PublicService api;

    @Before
    public void startServer() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        server = new ClassroomServer(Paths.get("stubs/server/data.json"));
        // start(0) lets the server pick any free port and returns its base address. The property
        // is set before the provider is built so that it sees this test's server.
        System.setProperty("classroom.server", server.start(0));
        NetMgr.getInstance().registerProvider(new NetWorkProvider(false));
        api = NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class);
        // Starts every test signed out, so requests carry no token until a test signs in.
        AccountHelper.getInstance().logoutOnlyRemoveInfo();
    }

    /** Delivers the sign-in changes posted on the main looper before the next test resets it. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("classroom.server");
    }

    /**
     * Returns the raw answer without checking it, so tests can assert refusals as well as
     * successes.
     */
    private LoginRes loginByPassword(String mobile, String password) {
        return api.login("86", mobile, password, 1, CLIENT).blockingFirst();
    }

    /**
     * Fails with the server's own message when the sign-in was refused; otherwise keeps the
     * returned data, whose token the later requests carry.
     */
    private void signIn(LoginRes res) {
        assertTrue(res.getMsg(), res.isSuccess());
        AccountHelper.getInstance().login(res.getData());
    }

    @Test
    public void userInfoFollowsTheTokenOfThePasswordLogin() {
        signIn(loginByPassword("13800000001", "123456"));
        UserInfoBean info = api.getUserInfoNew().blockingFirst().getData();
        assertEquals(1, info.getId());
        assertEquals("13800000001", info.getMobile());
        assertTrue(info.isSetPwd());

        // Signing in as a second user replaces the kept token, and the same call now returns user
        // 2: the user is chosen by the token sent, not by anything the server remembers between
        // calls.
        signIn(loginByPassword("13800000002", "654321"));
        assertEquals(2, api.getUserInfoNew().blockingFirst().getData().getId());
    }

    @Test
    public void wrongPasswordAndMissingTokenAreErrors() {
        LoginRes res = loginByPassword("13800000001", "wrong");
        assertFalse(res.isSuccess());
        assertNull(res.getData());
        // An unknown number is refused just like a wrong password.
        assertFalse(loginByPassword("13899999999", "123456").isSuccess());

        // No one is signed in at this point, so the request goes without a token and the answer
        // carries code 6511001 instead of user data.
        assertEquals(6511001, api.getUserInfoNew().blockingFirst().getCode());
    }

    @Test
    public void smsCodeLoginTakesTheCodeTheServerKeptOnce() {
        assertTrue(api.sendCode("86", "13900000009", "login").blockingFirst().isSuccess());
        // sentCode reads the code the server recorded while handling sendCode, so no SMS is
        // needed.
        String code = server.state().sentCode("86", "13900000009");
        assertNotNull(code);

        LoginRes res = api.loginByCode("86", "13900000009", code, 2, CLIENT).blockingFirst();
        signIn(res);
        assertEquals("13900000009", api.getUserInfoNew().blockingFirst().getData().getMobile());
        // Sending the same code a second time fails: the server accepts each sent code only once.
        assertFalse(api.loginByCode("86", "13900000009", code, 2, CLIENT).blockingFirst().isSuccess());
    }

    @Test
    public void catalogueIsPagedByTen() {
        List<PublicCourseBean> first = api.getCourseList(1).blockingFirst().getData().getList();
        List<PublicCourseBean> second = api.getCourseList(2).blockingFirst().getData().getList();
        // Twelve courses split as 10 on page 1 and 2 on page 2; twelve distinct ids across both
        // show the pages don't overlap, and page 3 comes back empty.
        assertEquals(10, first.size());
        assertEquals(2, second.size());
        Set<Integer> ids = new HashSet<>();
        for (PublicCourseBean c : first) ids.add(c.getId());
        for (PublicCourseBean c : second) ids.add(c.getId());
        assertEquals(12, ids.size());
        assertTrue(api.getCourseList(3).blockingFirst().getData().getList().isEmpty());
    }
}
