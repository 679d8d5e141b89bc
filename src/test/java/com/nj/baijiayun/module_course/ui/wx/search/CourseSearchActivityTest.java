/*
 * Drives CourseSearchActivity. A keyword is typed into et_search and tv_search is clicked; results
 * from the local server's catalogue fill the rv adapter. Each successful keyword is stored as
 * history, which a newly built activity lists in rv_history. A blank keyword is refused with a
 * toast and nothing is listed or stored.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_course.CourseScreens;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Course search (/course/search) over the catalogue of the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {
    @Rule
    public CourseScreens screens = new CourseScreens();

    @Test
    public void findsCoursesByKeywordAndKeepsTheKeyword() throws Exception {
        CourseSearchActivity activity = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        // no result shows under the search box, which stays to search again
        ((EditText) activity.findViewById(R.id.et_search)).setText("油画");
        activity.findViewById(R.id.tv_search).performClick();
        // The status tip view is added only once the empty answer arrives, so the wait is on its
        // existence rather than its visibility.
        CourseScreens.idleUntil(() -> activity.findViewById(com.nj.baijiayun.module_common.R.id.common_status_tip) != null);
        assertTrue(activity.findViewById(com.nj.baijiayun.module_common.R.id.common_status_tip).isShown());
        assertTrue(activity.findViewById(R.id.et_search).isShown());

        ((EditText) activity.findViewById(R.id.et_search)).setText("色彩");
        activity.findViewById(R.id.tv_search).performClick();
        BaseRecyclerAdapter results = (BaseRecyclerAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        CourseScreens.idleUntil(() -> results.getItemCount() > 0);
        assertEquals(1, results.getItemCount());
        assertEquals("色彩入门", ((PublicCourseBean) results.getItem(0)).getTitle());
        // While results show, the history list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_history).getVisibility());

        // A second activity reads the stored history, and the keyword just searched is its first
        // item.
        CourseSearchActivity again = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        BaseRecyclerAdapter history = (BaseRecyclerAdapter) ((RecyclerView) again.findViewById(R.id.rv_history)).getAdapter();
        assertEquals("色彩", history.getItem(0));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndSendsNothing() throws Exception {
        CourseSearchActivity activity = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("   ");
        activity.findViewById(R.id.tv_search).performClick();
        // A condition that never holds makes idleUntil run the looper for its whole wait, giving
        // any request time to land before the checks.
        CourseScreens.idleUntil(() -> false);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The spaces-only keyword is not saved, so history stays visible and empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_history).getVisibility());
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv_history)).getAdapter().getItemCount() == 0);
    }
}
