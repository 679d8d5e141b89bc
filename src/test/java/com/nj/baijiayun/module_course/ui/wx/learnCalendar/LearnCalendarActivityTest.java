package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.module_course.CourseScreens;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.PublicPeriodBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The learning calendar (/course/learn_calendar): the days of a month that hold a lesson of the
 * signed-in user's courses are marked, and a picked day lists its lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnCalendarActivityTest {
    @Rule
    public CourseScreens screens = new CourseScreens();
    private TimeZone zone;

    /** The data file's lessons start at 19:00 UTC; the days below are UTC days. */
    @Before
    public void utc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The day cells of the shown month that are tinted (marked or picked), by day number. */
    private static List<String> tintedDays(CalendarView calendar) {
        List<String> days = new ArrayList<>();
        for (int week = 1; week < calendar.getChildCount(); week++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(week);
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView cell = (TextView) row.getChildAt(i);
                if (cell.getBackground() instanceof ColorDrawable) days.add(cell.getText().toString());
            }
        }
        return days;
    }

    private static TextView cell(CalendarView calendar, String day) {
        for (int week = 1; week < calendar.getChildCount(); week++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(week);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (day.equals(((TextView) row.getChildAt(i)).getText().toString())) return (TextView) row.getChildAt(i);
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void marksTheDaysOfLessonsAndListsADaysLessons() throws Exception {
        screens.signIn();
        LearnCalendarActivity activity = Robolectric.buildActivity(LearnCalendarActivity.class).setup().get();
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        calendar.scrollToCalendar(2026, 12, 1);
        TextView month = activity.findViewById(R.id.tv_month);
        CourseScreens.idleUntil(() -> tintedDays(calendar).size() > 1);
        assertEquals("2026年12月", month.getText().toString());
        // the first user's courses have lessons from the 14th to the 17th and the 21st to the 24th;
        // the 1st is the picked day
        List<String> tinted = tintedDays(calendar);
        assertEquals(java.util.Arrays.asList("1", "14", "15", "16", "17", "21", "22", "23", "24"), tinted);

        cell(calendar, "15").performClick();
        BaseRecyclerAdapter lessons = (BaseRecyclerAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // the days asked before (today and the 1st) may answer after the click: wait for the 15th's lessons
        List<String> titles = new ArrayList<>();
        List<String> expected = java.util.Arrays.asList("零基础学素描", "每日技巧：透视", "水彩训练营");
        CourseScreens.idleUntil(() -> {
            titles.clear();
            for (Object lesson : lessons.getAllItems()) titles.add(((PublicPeriodBean) lesson).getCourse_title());
            return titles.size() == 3 && titles.containsAll(expected);
        });
        assertTrue(titles.toString(), titles.size() == 3 && titles.containsAll(expected));
        assertEquals("当天共3节课", ((TextView) activity.findViewById(R.id.tv_total_num)).getText().toString());

        cell(calendar, "2").performClick();
        CourseScreens.idleUntil(() -> lessons.getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
