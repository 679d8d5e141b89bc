/*
 * Checks that StartTypeClassUtil.startScheme sends each link host to the matching page with the
 * right extras. It also checks that a link marked as needing sign-in is held and opened once the
 * user signs in. Each link goes through open, which starts it, waits for an activity start and
 * takes the intent off the queue. assertOpens then compares the target class and the expected
 * extras. The tests share the server rule, whose state supplies the signed-in user and the unread
 * message.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.helper.SchemeHelper;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartTypeClassUtilTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    // The pages of other parts stand here under their routes.
    @Route(path = "/public/login") public static class Login extends Activity {}
    @Route(path = "/main/home") public static class Home extends Activity {}
    @Route(path = "/course/detail") public static class CourseDetail extends Activity {}
    @Route(path = "/course/learn/detail") public static class LearnDetail extends Activity {}
    @Route(path = "/course/my_learned_detail") public static class LearnedDetail extends Activity {}
    @Route(path = "/course/my_course") public static class MyCourse extends Activity {}
    @Route(path = "/course/learn_calendar") public static class Calendar extends Activity {}
    @Route(path = "/live/detail_page") public static class LiveDetail extends Activity {}
    @Route(path = "/public/msg_center") public static class MsgCenter extends Activity {}
    @Route(path = "/public/msg_list") public static class MsgList extends Activity {}

    /**
     * The Robolectric application, whose package manager and started-activity queue the helpers
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Before every test, registers each route class with the shadow package manager as an activity
     * of this package, so intents naming them can be resolved.
     */
    @Before
    public void declareRoutes() {
        for (Class<?> page : new Class<?>[]{Login.class, Home.class, CourseDetail.class, LearnDetail.class,
                LearnedDetail.class, MyCourse.class, Calendar.class, LiveDetail.class, MsgCenter.class, MsgList.class}) {
            ActivityInfo info = new ActivityInfo();
            info.packageName = app.getPackageName();
            info.name = page.getName();
            shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        }
    }

    /**
     * Taking the intent off the queue, instead of peeking, leaves the next call to see only its
     * own start. A null intent fails with the link as the message, so the failing host is named.
     */
    private Intent open(String link) throws InterruptedException {
        StartTypeClassUtil.startScheme(link);
        PublicPagesServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(link, intent);
        return intent;
    }

    /**
     * extras is read in pairs: a key at an even index and its expected value right after. For
     * example, ("courseId", 3) checks that the bundle holds 3 under courseId. Values compare with
     * equals, so an Integer 3 and a String "3" differ, which is why the msg_list checks expect
     * strings. An odd count runs past the array on the last key.
     */
    private static void assertOpens(Class<?> page, Intent intent, Object... extras) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getExtras();
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(String.valueOf(extras[i]), extras[i + 1], bundle.get((String) extras[i]));
        }
    }

    @Test
    public void eachHostReachesItsRouteWithItsExtras() throws Exception {
        rule.signIn();
        String base = PublicPagesServer.scheme();
        // The url parameter is percent-encoded in the link and must arrive decoded in the extra.
        assertOpens(BaseAppWebViewActivity.class, open(base + "h5_page?url=http%3A%2F%2F127.0.0.1%2Fa%3Fb%3D1"), "url", "http://127.0.0.1/a?b=1");
        assertOpens(Home.class, open(base + "main_page?index=2"));
        // main_page picks its tab through the bus rather than an extra: index 2 ends up as the
        // value of main_tab_switch.
        assertEquals(2, LiveDataBus.get().with("main_tab_switch").getValue());
        assertOpens(CourseDetail.class, open(base + "pre_sale_page?course_id=3"), "courseId", 3);
        assertOpens(LearnDetail.class, open(base + "after_sale_page?course_id=1&course_type=1"), "courseId", 1, "courseType", 1);
        assertOpens(LearnedDetail.class, open(base + "video_play_page?course_id=2&course_type=2&period_id=1005"),
                "courseId", 2, "courseType", 2, "chapterId", 1005);
        // A live lesson goes to VideoProxyActivity. Its tokens text must contain room1021,
        // matching the period_id in the link.
        Intent lesson = open(base + "live_page?course_id=6&course_type=6&period_id=1021&course_stage=2");
        assertOpens(VideoProxyActivity.class, lesson, "courseId", 6, "courseType", 6);
        assertTrue(lesson.getStringExtra("tokens").contains("room1021"));
        assertOpens(MyCourse.class, open(base + "course_list_page"));
        assertOpens(Calendar.class, open(base + "course_calendar_page"));
        assertOpens(LiveDetail.class, open(base + "self_live_page?course_id=1&period_id=1001"), "courseId", 1, "periodId", 1001);
        assertOpens(MsgCenter.class, open(base + "msg_center"));

        // Message 5 is looked up before its list opens, so the test can watch that same object
        // until the server marks it read.
        State state = rule.server.state();
        JsonObject unread = state.find(state.list("messages"), "id", 5);
        // The title is percent-encoded in the link, and type arrives as the string "2", not a
        // number.
        assertOpens(MsgList.class, open(base + "msg_list?type=2&title=%E8%AF%BE%E7%A8%8B&msgType=2"), "type", "2", "title", "课程");
        PublicPagesServer.idleUntil(() -> unread.get("is_read").getAsInt() == 1);
        assertEquals(1, unread.get("is_read").getAsInt());

        // No activity start is expected here. The always-false wait only lets pending work run,
        // after which the latest toast reports that the needed app is not installed.
        StartTypeClassUtil.startScheme(base + "mini_program?user_name=gh_1&path=pages%2Fwork&period_id=1001&work_id=1");
        PublicPagesServer.idleUntil(() -> false);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkThatNeedsSignInOpensAfterTheSignIn() throws Exception {
        // While signed out, loginType=2 sends the link to the login route, and SchemeHelper keeps
        // the whole link.
        String link = PublicPagesServer.scheme() + "pre_sale_page?course_id=3&loginType=2";
        assertOpens(Login.class, open(link));
        assertEquals(link, SchemeHelper.getSchemeAfterLogin());

        rule.signIn();
        // After signing in, a link with host "none" opens the kept course page with courseId 3,
        // and the kept link is cleared to an empty string.
        assertOpens(CourseDetail.class, open(PublicPagesServer.scheme() + "none"), "courseId", 3);
        assertEquals("", SchemeHelper.getSchemeAfterLogin());
    }
}
