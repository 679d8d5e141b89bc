/*
 * Drives MyCourseActivity for a signed-in user whose owned course ids live in the local server's
 * JSON state. It checks tab labels with their counts, filtering by type through the single shared
 * adapter, removal through a confirm dialog, and paging that recovers after a failed request.
 * Answers arrive asynchronously, so each step waits with CourseScreens.idleUntil before asserting.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.nj.baijiayun.module_course.CourseScreens;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

/**
 * My courses (/course/my_course): a tab per type of the signed-in user's courses with its count,
 * the selected type's courses, and taking one off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {
    @Rule
    public CourseScreens screens = new CourseScreens();

    @Test
    public void listsTheCoursesOfEachTypeAndRemovesOne() throws Exception {
        screens.signIn();
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        RecyclerView list = activity.findViewById(R.id.rv);
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) list.getAdapter();
        // The first tab counts all five courses. The tab count of 6 drops by one below once a type
        // loses its last course.
        CourseScreens.idleUntil(() -> adapter.getItemCount() == 5);
        assertEquals("全部(5)", tabs.getTabAt(0).getText().toString());
        assertEquals(6, tabs.getTabCount());

        // Selecting tab 1 reloads the same adapter with only that type's courses.
        tabs.getTabAt(1).select();
        CourseScreens.idleUntil(() -> adapter.getItemCount() == 1);
        assertEquals("直播课(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("零基础学素描", ((CourseInfo) adapter.getItem(0)).getCourse_title());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Remove first asks for confirmation, and the positive button of the common dialog
        // confirms it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.nj.baijiayun.module_common.R.id.tv_positive).performClick();
        assertFalse(confirm.isShowing());
        // the type's last course gone, its tab goes and the others keep their labels
        CourseScreens.idleUntil(() -> tabs.getTabCount() == 5 && adapter.getItemCount() == 4);
        assertEquals("全部(4)", tabs.getTabAt(0).getText().toString());
        assertEquals("录播课(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("训练营(1)", tabs.getTabAt(4).getText().toString());
        // The server's course array no longer holds id 1, the course just removed.
        assertFalse(screens.server.state().user(1).getAsJsonArray("courses").contains(new com.google.gson.JsonPrimitive(1)));
    }

    @Test
    public void aPageThatFailedIsLoadedByTheNextLoadMore() throws Exception {
        screens.signIn();
        JsonArray mine = screens.server.state().user(1).getAsJsonArray("courses");
        // Adds any of ids 1 to 12 that are missing, so both pages together hold 12 courses with 10
        // on the first page.
        for (int id = 1; id <= 12; id++) {
            if (!mine.contains(new JsonPrimitive(id))) {
                mine.add(id);
            }
        }
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) list.getAdapter();
        CourseScreens.idleUntil(() -> adapter.getItemCount() == 10);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);

        // Keeps the port so the server can restart at the same address the app's HTTP client
        // already uses.
        int port = URI.create(screens.base).getPort();
        int toasts = ShadowToast.shownToastCount();
        screens.server.stop();
        // Scrolling far past the end triggers load more while the server is down. The failure
        // shows a toast and keeps the 10 rows already loaded.
        list.scrollBy(0, 100000);
        CourseScreens.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(10, adapter.getItemCount());

        screens.server.start(port);
        // Scrolling back up and down again triggers load more once more, and the page that failed
        // now loads, bringing the total to 12.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        CourseScreens.idleUntil(() -> adapter.getItemCount() == 12);
        assertEquals(12, adapter.getItemCount());
    }
}
