/*
 * Robolectric tests that start the app through HostLauncher against a ClassroomServer filled from
 * a JSON data file. The server is started and its address published before each test, then stopped
 * and cleared after it. One test checks that consent comes before the home screen; the other
 * checks that a deep link lands on its course page above the main screen.
 */
package cc.soldato.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.SplashActivity;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.PublicPagesServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Paths;
import java.util.List;

import server.ClassroomServer;

/**
 * The start as the start command runs it: the manifest's BjyApp over the server stand-in, the
 * launcher's host steps, the user's taps.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BjyAppTest {
    private ClassroomServer server;
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh launcher with no
     * activities.
     */
    private final HostLauncher host = new HostLauncher();

    /** The app reads classroom.server when it starts, so the server comes first. */
    @Before
    public void startServer() throws Exception {
        server = new ClassroomServer(Paths.get("stubs/server/data.json"));
        // The property is set per test because each test starts its own server.
        System.setProperty("classroom.server", server.start(0));
    }

    @After
    public void stopServer() {
        // Main-thread work still queued is run first, while the server can still answer it.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Clearing the property stops the next test from seeing this server's address.
        System.clearProperty("classroom.server");
    }

    @Test
    public void firstStartAsksConsentAndAgreeingOpensTheHomeWithTheServersCourses() throws Exception {
        // An empty link opens the app as the launcher icon would.
        host.open("");
        assertTrue(RuntimeEnvironment.getApplication() instanceof BjyApp);
        assertEquals(SplashActivity.class, last(host.activities()).getClass());
        assertNotNull(host.find("用户协议和隐私政策说明"));
        // The flag is static, so this assertion needs a process in which nobody has agreed yet.
        assertFalse(BaseApp.agreement);

        host.tap("同意");
        assertTrue(BaseApp.agreement);
        // After agreeing, the splash screen is gone and only the main screen is open.
        assertEquals(1, host.activities().size());
        assertEquals(MainActivity.class, last(host.activities()).getClass());
        assertNotNull(host.find("精品好课"));
        // The course title comes from the data file, which shows the home screen was filled from
        // the server.
        assertNotNull(host.find("零基础学素描"));
    }

    @Test
    public void deepLinkOpensItsScreenOverTheMainScreen() throws Exception {
        host.open(PublicPagesServer.scheme() + "pre_sale_page?course_id=1");
        assertEquals(SplashActivity.class, last(host.activities()).getClass());

        host.tap("同意");
        List<Activity> open = host.activities();
        // The main screen sits under the linked page, and the course_id query value reaches it as
        // an int extra.
        assertEquals(2, open.size());
        assertEquals(MainActivity.class, open.get(0).getClass());
        assertEquals(WxCourseDetailActivity.class, open.get(1).getClass());
        assertEquals(1, open.get(1).getIntent().getIntExtra("courseId", 0));
    }

    private static Activity last(List<Activity> activities) {
        // The top activity is the last one; an empty list throws here.
        return activities.get(activities.size() - 1);
    }
}
