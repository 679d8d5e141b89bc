/*
 * Drives LearnDetailActivity under Robolectric with a signed-in user and a saved last-learned
 * period. It reads the outline straight from the activity's private adapter and taps rows of the
 * laid-out list. Adapter item positions and list view positions differ by one because of the
 * header, so row() converts between them. The item counts asserted after each tap follow chapters
 * expanding into their periods and collapsing back.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_course.CourseScreens;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity;
import com.nj.baijiayun.module_public.helper.SaveLastLearnHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The learning page (/course/learn/detail) of an owned course: its outline tree opens at the
 * last-learned period, chapters open and close, homework shows its badge, and a period opens its
 * lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnDetailActivityTest {
    @Rule
    public CourseScreens screens = new CourseScreens();

    /**
     * Reads the adapter by reflection, using the field name exactly as LearnDetailActivity spells
     * it; if that field is renamed there, getDeclaredField throws NoSuchFieldException here.
     */
    private static BaseRecyclerAdapter outline(LearnDetailActivity activity) throws Exception {
        Field field = LearnDetailActivity.class.getDeclaredField("innerAdapater");
        field.setAccessible(true);
        return (BaseRecyclerAdapter) field.get(activity);
    }

    /** The row of the outline's item at position (the list's first row is the page's header). */
    private static View row(LearnDetailActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv);
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null. The 20000 px height keeps every row
        // of the expanded outline within the laid-out area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // One is added to skip the header row, so outline item 0 is list position 1.
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    @Test
    public void outlineOpensAtTheLastLearnedPeriodAndAPeriodOpensItsLesson() throws Exception {
        screens.signIn();
        // Saves period 1007 as last learned for course 2, which is what the assertions below
        // expect to open chapter 2 and mark 1007.
        SaveLastLearnHelper.save(RuntimeEnvironment.getApplication(), 2, 1007);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnDetailActivity.class)
                .putExtra("courseId", 2).putExtra("courseType", 2);
        LearnDetailActivity activity = Robolectric.buildActivity(LearnDetailActivity.class, intent).setup().get();
        BaseRecyclerAdapter outline = outline(activity);
        // The outline loads asynchronously, so the adapter stays empty until the server's answer
        // is applied.
        CourseScreens.idleUntil(() -> outline.getItemCount() > 0);

        // chapter 1, chapter 2 opened at its last-learned period 1007, then 1008
        assertEquals(4, outline.getItemCount());
        assertTrue(outline.getItem(0) instanceof ChapterBean);
        assertFalse(((ChapterBean) outline.getItem(0)).getTreeItemAttr().isExpand());
        assertTrue(((ChapterBean) outline.getItem(1)).getTreeItemAttr().isExpand());
        SectionBean last = (SectionBean) outline.getItem(2);
        assertEquals(1007, last.getId());
        assertTrue(last.isLastLearn());
        assertFalse(((SectionBean) outline.getItem(3)).isLastLearn());
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.iv_last_learn).getVisibility());

        // Tapping chapter 1 inserts its two periods right after it, so the count goes from 4 to 6
        // and period 1005 becomes item 1, with 1006 at item 2.
        row(activity, 0).performClick();
        assertEquals(6, outline.getItemCount());
        assertEquals(1005, ((SectionBean) outline.getItem(1)).getId());
        // a video lasts as long as its media, 90 s here
        assertEquals(90, ((SectionBean) outline.getItem(1)).getDuration());
        // 1006 has homework still to do: its badge shows, 1005's does not
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.rl_homework1).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.rl_homework1).getVisibility());
        // A second tap on the same chapter collapses it and removes those two rows again.
        row(activity, 0).performClick();
        assertEquals(4, outline.getItemCount());

        // After the collapse, list row 3 is period 1008, and tapping it starts PlayerActivity with
        // that period passed as chapterId.
        row(activity, 3).performClick();
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(2, lesson.getIntExtra("courseId", 0));
        assertEquals(1008, lesson.getIntExtra("chapterId", 0));
    }
}
