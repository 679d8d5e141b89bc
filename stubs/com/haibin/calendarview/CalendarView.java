/*
 * Stand-in for CalendarView (com.haibin, not served): a month view of day cells, Monday first. The
 * selected day (today at first) is filled, marked days (addSchemeDate, keyed by the day's
 * yyyyMMdd) are tinted, and a tap on a day of the shown month selects it. A listener set with
 * setOnCalendarSelectListener hears the current selection at once and each later one;
 * scrollToPre/scrollToNext show the month before or after and tell the month listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFFFF6F27;
    private static final int SCHEME_COLOR = 0xFFFFF1E9;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final Calendar mSelected;
    private int mYear;
    private int mMonth;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, and the view's own XML attributes (week start, colors, view
     * modes) are never read in this stub, which the library applies; the layout is always Monday
     * first with the fixed colors above.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mSelected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
        mYear = mSelected.getYear();
        mMonth = mSelected.getMonth();
        draw();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return day(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
    }

    public int getCurYear() {
        return mYear;
    }

    public int getCurMonth() {
        return mMonth;
    }

    public void addSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.putAll(schemes);
        draw();
    }

    public void scrollToPre() {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    public void scrollToSelectCalendar() {
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * Shows the day's month and selects the day, as a tap on it would (but not as a click).
     */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        select(day(year, month, day), false);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        draw();
        if (changed && mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected.setYear(calendar.getYear());
        mSelected.setMonth(calendar.getMonth());
        mSelected.setDay(calendar.getDay());
        draw();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    /**
     * One row of week day names, then the weeks of the shown month; days of other months are
     * blank.
     */
    private void draw() {
        removeAllViews();
        LinearLayout names = row();
        for (String name : new String[]{"一", "二", "三", "四", "五", "六", "日"}) {
            names.addView(cell(name));
        }
        GregorianCalendar first = new GregorianCalendar(mYear, mMonth - 1, 1);
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < lead + days; i++) {
            if (i % 7 == 0) {
                week = row();
            }
            // Leading and trailing slots are blank cells that cannot be tapped in this stub, while
            // the library by default fills them with the neighbouring months' days.
            if (i < lead) {
                week.addView(cell(""));
                continue;
            }
            Calendar calendar = day(mYear, mMonth, i - lead + 1);
            TextView cell = cell(String.valueOf(calendar.getDay()));
            if (calendar.toString().equals(mSelected.toString())) {
                cell.setBackgroundColor(SELECTED_COLOR);
                cell.setTextColor(Color.WHITE);
            } else if (mSchemes.containsKey(calendar.toString())) {
                cell.setBackgroundColor(SCHEME_COLOR);
            }
            // Each tap rebuilds the whole grid through select and draw, instead of only redrawing
            // the changed cells.
            cell.setOnClickListener(v -> select(calendar, true));
            week.addView(cell);
        }
        while (week != null && week.getChildCount() < 7) {
            week.addView(cell(""));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(0xFF30353D);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
