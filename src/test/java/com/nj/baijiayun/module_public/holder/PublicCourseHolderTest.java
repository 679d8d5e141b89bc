/*
 * Renders two course cards from the server's first course page through the generated default
 * adapter, then taps each one. The card for course 6 must hand off to VideoProxyActivity with the
 * live lesson's tokens and start playing. The card for course 1 must open the course-detail route
 * with its id. The route class is registered with the package manager, sign-in happens before the
 * fetch, and a plain AppCompatActivity hosts the RecyclerView.
 */
package com.nj.baijiayun.module_public.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.helper.videoplay.VideoProxyActivity;
import com.nj.baijiayun.processor.Module_publicDefaultAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicCourseHolderTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    /**
     * Holds the course-detail route, so the second card's tap lands on a class the test can name.
     */
    @Route(path = "/course/detail")
    public static class CourseDetail extends Activity {
    }

    @Test
    public void publicCourseCardHandsItsLessonOverAndAnotherCardOpensTheCoursePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the route class with the shadow package manager, so an intent naming it can be
        // resolved.
        ActivityInfo route = new ActivityInfo();
        route.packageName = app.getPackageName();
        route.name = CourseDetail.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateActivity(route);
        rule.signIn();
        List<Object> cards = new ArrayList<>();
        // Only courses 6 and 1 are kept, in the order the server lists them, so the row of each is
        // worked out below rather than fixed.
        for (PublicCourseBean course : rule.api().getCourseList(1).blockingFirst().getData().getList()) {
            if (course.getId() == 6 || course.getId() == 1) {
                cards.add(course);
            }
        }
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Module_publicDefaultAdapter adapter = new Module_publicDefaultAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.addAll(cards);
        // Waits until both cards are laid out as children, so getChildAt returns real rows.
        PublicPagesServer.idleUntil(() -> list.getChildCount() == 2);

        // If the first kept card is course 6, it sits at row 0, otherwise at row 1. The other card
        // is at 1 - publicRow; for example, publicRow 1 puts course 1 at row 0.
        int publicRow = ((PublicCourseBean) cards.get(0)).getId() == 6 ? 0 : 1;
        list.getChildAt(publicRow).performClick();
        PublicPagesServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoProxyActivity.class.getName(), lesson.getComponent().getClassName());
        // Course type 6 and the room1021 token match what the live_page link for course 6 yields
        // in the link test.
        assertEquals(6, lesson.getIntExtra("courseType", 0));
        assertTrue(lesson.getStringExtra("tokens").contains("room1021"));
        // Building the proxy activity from the intent runs its start-up, after which the static
        // isPlaying flag must be true.
        Robolectric.buildActivity(VideoProxyActivity.class, lesson).setup();
        assertTrue(VideoProxyActivity.isPlaying);

        // The other card must open course detail with courseId 1 rather than a lesson.
        list.getChildAt(1 - publicRow).performClick();
        PublicPagesServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseDetail.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("courseId", 0));
    }
}
