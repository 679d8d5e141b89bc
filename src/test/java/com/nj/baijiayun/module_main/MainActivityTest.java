/*
 * Starts MainActivity, and CourseListActivity from it, against the PublicPagesServer rule, then
 * checks the home lists, the error view when loading fails, the catalogue filters, my courses with
 * its calendar, the user centre, tab switching over LiveDataBus, and a saved scheme link opened
 * after start. Every screen is started through start, which records its controller so closeScreens
 * can tear it down after each test. The static helpers texts, find and row walk the view tree to
 * read and locate shown text. Tests wait for that text with idleUntil before asserting. The tall
 * w400dp-h4000dp screen lets each RecyclerView lay out more rows for the walks to see.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment;
import com.nj.baijiayun.module_main.fragments.PractiseFragment;
import com.nj.baijiayun.module_main.fragments.UserFragment;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_public.NetWorkProvider;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.helper.SchemeHelper;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;
import com.nj.baijiayun.module_public.ui.SettingsActivity;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The main screen under the app base, with its tabs injected as the app's graph injects them,
 * over the server stand-in's shipped data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MainActivityTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    /**
     * Holds every controller that start created, in start order; closeScreens walks this list
     * after each test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens left open would still answer the buses in later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // Drives each screen through the rest of its lifecycle, in order, until it is
            // destroyed.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume so it is visible before the
        // test reads it. A null intent gives a plain launch.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    public void homeListsTheBannersPublicCoursesAndCourseGroupsAndMoreOpensTheGroupsList() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        View root = activity.findViewById(R.id.fl_content);
        // Home loads over the network, so wait for the text of its last section before reading the
        // whole tree.
        PublicPagesServer.idleUntil(() -> texts(root).contains("系统提升"));

        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("每日技巧：透视"));
        assertTrue(texts.contains("答疑解惑：光影"));
        assertTrue(texts.contains("精品好课"));
        assertTrue(texts.contains("零基础学素描"));
        assertTrue(texts.contains("艺考系统班"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.main_banner).getVisibility());
        // The banner pager must actually hold pages, not just be visible.
        assertTrue(((ViewPager) root.findViewById(R.id.main_banner)).getChildCount() > 0);

        // a reload (here on a sign-in change) replaces the list instead of adding to it
        RecyclerView home = ((NxRefreshView) root.findViewById(R.id.refreshLayout)).getRecyclerView();
        // Records the row count before the sign-in change so it can be compared after the reload.
        int rows = home.getAdapter().getItemCount();
        LiveDataBus.get().with("login_status_change").postValue(false);
        // The condition never holds, so this only waits out idleUntil's bound while the reload
        // runs. The assert after it depends on the call returning rather than failing.
        PublicPagesServer.idleUntil(() -> false);
        assertEquals(rows, home.getAdapter().getItemCount());

        // The more link asks to open the groups list. Robolectric only records started activities,
        // so the test reads the intent and starts the screen itself.
        find(root, "更多 >").performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), intent.getComponent().getClassName());
        CourseListActivity list = start(CourseListActivity.class, intent);
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        assertEquals(8, courses.getAdapter().getItemCount());
        assertTrue(texts(list.getWindow().getDecorView()).contains("精品好课"));
    }

    @Test
    public void aHomeThatCannotLoadShowsTheErrorViewToRetry() throws Exception {
        // Points the classroom.server property at an unreachable local address. It then registers
        // a new NetWorkProvider before the screen starts, so the home loads fail.
        System.setProperty("classroom.server", "http://127.0.0.1:1");
        NetMgr.getInstance().registerProvider(new NetWorkProvider(false));
        MainActivity activity = start(MainActivity.class, null);
        View root = activity.findViewById(R.id.fl_content);
        // Waits for the common error text; the asserts then require that text and the absence of
        // any course content.
        PublicPagesServer.idleUntil(() -> texts(root).contains(activity.getString(R.string.common_status_error)));

        assertTrue(texts(root).toString(), texts(root).contains(activity.getString(R.string.common_status_error)));
        assertFalse(texts(root).contains("精品好课"));
    }

    @Test
    public void catalogueFiltersByCourseTypeAndAttribute() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        // Switches to the catalogue tab by clicking its tab view.
        activity.findViewById(R.id.tab_select_course).performClick();
        View root = activity.findViewById(R.id.fl_content);
        // the catalogue's titles may open with a tag's space
        PublicPagesServer.idleUntil(() -> texts(root).contains("公开课") && texts(root).contains("入门") && texts(root).toString().contains("零基础学素描"));

        // Picking the course-type filter drops the course of the other type; the wait ends once
        // that course's title is gone.
        find(root, "公开课").performClick();
        PublicPagesServer.idleUntil(() -> !texts(root).toString().contains("零基础学素描"));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("每日技巧：透视"));
        assertTrue(texts.contains("答疑解惑：光影"));

        // A second filter narrows the list further, removing one of the two remaining courses.
        find(root, "入门").performClick();
        PublicPagesServer.idleUntil(() -> !texts(root).contains("答疑解惑：光影"));
        assertTrue(texts(root).contains("每日技巧：透视"));
        assertFalse(texts(root).toString(), texts(root).contains("答疑解惑：光影"));

        // a pick with no course empties the list alone: the filters stay to pick another
        find(root, "高阶").performClick();
        PublicPagesServer.idleUntil(() -> texts(root).contains("暂无数据"));
        // find returns only shown views, so this click works only if the filter row stayed visible
        // after the empty result; otherwise it would fail on null.
        find(root, "入门").performClick();
        PublicPagesServer.idleUntil(() -> texts(root).contains("每日技巧：透视"));
        assertFalse(texts(root).contains("暂无数据"));
    }

    @Test
    public void myCoursesShowsTheLearningAndCompletedListsAndTheCalendarsDay() throws Exception {
        // Signs in before starting, so my courses loads that user's own lists.
        rule.signIn();
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.tab_my_course).performClick();
        View root = activity.findViewById(R.id.fl_content);
        PublicPagesServer.idleUntil(() -> texts(root).contains("美术史漫谈"));

        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("已结课"));
        assertTrue(texts.contains("零基础学素描"));
        assertTrue(texts.contains("水彩训练营"));
        // A course that is not in the signed-in user's lists must not appear.
        assertFalse(texts.contains("速写十二讲"));

        // Takes the first lesson of the first chapter of course 2 from the server state; its
        // start_play decides the calendar day.
        JsonObject lesson = rule.server.state().course(2).getAsJsonArray("chapters").get(0).getAsJsonObject()
                .getAsJsonArray("periods").get(0).getAsJsonObject();
        Calendar day = Calendar.getInstance();
        // start_play is in seconds, so times 1000 gives the milliseconds Calendar needs. Calendar
        // months count from 0, so the scroll below passes MONTH + 1.
        day.setTimeInMillis(lesson.get("start_play").getAsLong() * 1000);
        ((CalendarView) root.findViewById(R.id.calendarView)).scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        RecyclerView lessons = root.findViewById(R.id.rv);
        // Waits for either the lesson's own title or the expected text, then asserts the expected
        // text.
        PublicPagesServer.idleUntil(() -> texts(lessons).contains(lesson.get("title").getAsString()) || texts(lessons).contains("色彩入门"));
        assertTrue(texts(lessons).toString(), texts(lessons).contains("色彩入门"));
    }

    @Test
    public void userCentreShowsTheSignedInUserAndOpensSettings() throws Exception {
        rule.signIn();
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.tab_user).performClick();
        View root = activity.findViewById(R.id.fl_content);
        // Waits until the signed-in user's name has loaded.
        PublicPagesServer.idleUntil(() -> texts(root).contains("小明"));

        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("13800000001"));
        assertTrue(texts.contains("5"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.v_unread).getVisibility());

        // row climbs from the label to its list row, so the click reaches the row's own listener.
        row(find(root, "设置")).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mainTabSwitchSelectsTheTabAndTheWebTabsLoadTheirPages() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        // Posting an index on main_tab_switch selects that tab. Index 3 ends with the practise tab
        // selected and its web view on the practise URL.
        LiveDataBus.get().with("main_tab_switch").postValue(3);
        PublicPagesServer.idleUntil(() -> activity.findViewById(R.id.tab_practise).isSelected());
        PractiseFragment practise = (PractiseFragment) activity.getSupportFragmentManager().findFragmentByTag(PractiseFragment.class.getName());
        assertEquals(ConstsH5Url.getPractise(), practise.getWebView().getUrl());

        // Index 5 selects the user tab. The home fragment is hidden, not removed, and the user
        // centre shows its sign-in prompt because this test did not sign in.
        LiveDataBus.get().with("main_tab_switch").postValue(5);
        PublicPagesServer.idleUntil(() -> activity.findViewById(R.id.tab_user).isSelected());

        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
        Fragment user = activity.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
        assertTrue(user.isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(HomeMainFragment.class.getName()).isHidden());
        assertTrue(texts(user.getView()).contains("登录/注册"));
    }

    @Test
    public void aSavedLinkOpensItsScreenAfterTheStart() throws Exception {
        // The page URL is URL-encoded into the url parameter of the h5_page scheme link, which is
        // saved before the main screen starts.
        String page = rule.base + "/h5/activity";
        SchemeHelper.saveSchemeOpenApp(PublicPagesServer.scheme() + "h5_page?url=" + URLEncoder.encode(page, "UTF-8"));
        start(MainActivity.class, null);

        // Starting the main screen opens the web view screen with the decoded page URL and clears
        // the saved link, so the link opens only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseAppWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("url"));
        assertTrue(TextUtils.isEmpty(SchemeHelper.getSchemeOpenApp()));
    }

    /**
     * Collects the text of each visible TextView, depth first. A view that is not VISIBLE cuts off
     * its whole subtree, but ancestors above the start view are not checked.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The list row that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View find(View view, String text) {
        // Returns the first shown TextView, depth first, whose whole text equals the given text,
        // or null if none does. contentEquals compares the CharSequence, so styled text matches
        // too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
