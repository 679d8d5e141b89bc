package com.nj.baijiayun.module_public;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.manager.AppManager;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ClassroomServer;

/**
 * The pieces the app base would start, for module_public's screens under a plain Application: the
 * server stand-in on a free port with the shipped data, NetMgr pointed at it, the router, an empty
 * bus, and no one signed in.
 */
public class PublicPagesServer extends ExternalResource {
    /**
     * The app's link scheme, which the code checks for in every link it opens: the app's name (the
     * last folder of the code's own storage path) and "app". Taken from the code so that no test
     * file writes the name; asked for once the app has started, as FilePathHelper needs it.
     */
    public static String scheme() {
        return new File(FilePathHelper.basePath).getName() + "app://";
    }

    public ClassroomServer server;
    public String base;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        emptyBus();
        server = new ClassroomServer(Paths.get("stubs/server/data.json"));
        base = server.start(0);
        System.setProperty("classroom.server", base);
        NetMgr.getInstance().registerProvider(new NetWorkProvider(false));
        ARouter.init(app);
        AccountHelper.getInstance().logoutOnlyRemoveInfo();
    }

    /**
     * Closes the screens the test left open, before the server stops: open, they would still take
     * their requests' answers, and the buses' posts, in later tests.
     */
    @Override
    protected void after() {
        Activity open;
        while ((open = AppManager.getAppManager().currentActivity()) != null && !open.isDestroyed()) {
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(open);
        }
        server.stop();
        System.clearProperty("classroom.server");
    }

    /**
     * Drops the bus's channels. The bus lives as long as the process, so each channel would keep
     * the last value of an earlier test for new observers, and a value posted as a test ended
     * (whose delivery the looper's reset drops) would hold back every later post on its channel.
     */
    public static void emptyBus() throws ReflectiveOperationException {
        Field channels = LiveDataBus.class.getDeclaredField("bus");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(LiveDataBus.get())).clear();
    }

    public PublicService api() {
        return NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class);
    }

    /** Signs in the data file's first user by password. */
    public void signIn() {
        LoginRes res = api().login("86", "13800000001", "123456", 1, "1").blockingFirst();
        assertTrue(res.getMsg(), res.isSuccess());
        AccountHelper.getInstance().login(res.getData());
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
