/*
 * The learning calendar (route /course/learn_calendar): a month of days with the days that hold a
 * lesson of the user's courses marked, and under it the lessons of the picked day (today at
 * first) in LearnCalendarAdapter, whose rows open the lesson.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.LearnCalendarAdapter;
import com.nj.baijiayun.module_public.bean.CalendarRecordBean;
import com.nj.baijiayun.module_public.bean.PublicPeriodBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity serves as the presenter's view. It asks for a month's marked days and a day's
 * lessons, and receives them in setCalendar and setPeriods.
 */
@Route(path = "/course/learn_calendar")
public class LearnCalendarActivity extends BaseAppActivity<LearnCalendarContract.Presenter> implements LearnCalendarContract.View {
    private CalendarView mCalendarView;
    private TextView mMonthTv;
    private TextView mTotalTv;
    private TextView mEmptyTv;
    private LearnCalendarAdapter mAdapter;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_learn_calendar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("课程表");
        mCalendarView = findViewById(R.id.calendarView);
        mMonthTv = findViewById(R.id.tv_month);
        mTotalTv = findViewById(R.id.tv_total_num);
        mEmptyTv = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Holds the lessons of the picked day only, and each setPeriods replaces its whole list.
        mAdapter = new LearnCalendarAdapter(this);
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        // The arrows only scroll the calendar; the month-change listener then relabels the title
        // and reloads that month's marks.
        findViewById(R.id.iv_pre).setOnClickListener(v -> mCalendarView.scrollToPre());
        findViewById(R.id.iv_next).setOnClickListener(v -> mCalendarView.scrollToNext());
        // Fires on every month scroll, whether from an arrow or a swipe, so the title and the
        // marks follow the visible month.
        mCalendarView.setOnMonthChangeListener((year, month) -> showMonth(year, month));
    }

    /**
     * Setting the select listener reports today's selection, which loads today and its month.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The calendar's milliseconds are divided by 1000, so TimeFormatHelper receives
                // seconds and returns the day string sent to the presenter.
                String date = TimeFormatHelper.getDate(calendar.getTimeInMillis() / 1000);
                mPresenter.getPeriods(date);
                // A tap reloads only that day's lessons. A selection not made by a tap, such as
                // the first one for today, also labels and loads its month.
                if (!isClick) {
                    showMonth(calendar.getYear(), calendar.getMonth());
                }
            }
        });
    }

    private void showMonth(int year, int month) {
        mMonthTv.setText(year + "年" + month + "月");
        // The month is sent as its first day: month 5 gives "yyyy-05-01" with a four-digit year.
        // Locale.US keeps the digits ASCII whatever the device locale.
        mPresenter.getCalendar(String.format(java.util.Locale.US, "%04d-%02d-01", year, month));
    }

    @Override
    public void setCalendar(List<CalendarRecordBean> days) {
        Map<String, Calendar> schemes = new HashMap<>();
        for (CalendarRecordBean day : days) {
            // Only records whose status is 1 and whose date contains a dash are marked; all others
            // are skipped.
            if (day != null && day.getData() != null && day.getData().contains("-") && day.getStatus() == 1) {
                // Splitting on "-" gives year, month and day, each read as an int, so a day part
                // of "07" becomes day 7.
                String[] parts = day.getData().split("-");
                Calendar calendar = new Calendar();
                calendar.setYear(Integer.parseInt(parts[0]));
                calendar.setMonth(Integer.parseInt(parts[1]));
                calendar.setDay(Integer.parseInt(parts[2]));
                // Keying by the Calendar's own string means repeated records for one day collapse
                // into a single entry.
                schemes.put(calendar.toString(), calendar);
            }
        }
        // The whole month's marks reach the calendar view in one call.
        mCalendarView.addSchemeDate(schemes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPeriods(List<PublicPeriodBean> periods) {
        // Replaces the list with the day's lessons. The count and the empty label are then read
        // back from the adapter, so an empty day shows "当天共0节课" and the empty text.
        mAdapter.addAll(periods, true);
        mTotalTv.setText("当天共" + mAdapter.getItemCount() + "节课");
        mEmptyTv.setVisibility(mAdapter.getItemCount() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
