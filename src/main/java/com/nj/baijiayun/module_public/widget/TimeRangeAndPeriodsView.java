/*
 * A course card's schedule line: the play time range (shown only while setShowTimeRanger is
 * true, together with its clock icon) and the number of periods, written by show().
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.nj.baijiayun.module_common.helper.TimeFormatHelper;

/**
 * Each setter only stores its value and returns this, so calls can be chained. Nothing on screen
 * changes until show() is called.
 */
public class TimeRangeAndPeriodsView extends AppCompatTextView {
    /**
     * An optional view, usually the clock icon, that is shown only when a time range is written.
     */
    private View iv;
    private int periods;
    private long startPlay;
    private long endPlay;
    private boolean showTimeRanger;

    public TimeRangeAndPeriodsView(Context context) {
        super(context);
    }

    public TimeRangeAndPeriodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeRangeAndPeriodsView setIv(View iv) {
        this.iv = iv;
        return this;
    }

    public TimeRangeAndPeriodsView setPeriods(int periods) {
        this.periods = periods;
        return this;
    }

    public TimeRangeAndPeriodsView setStartPlay(long startPlay) {
        this.startPlay = startPlay;
        return this;
    }

    public TimeRangeAndPeriodsView setEndPlay(long endPlay) {
        this.endPlay = endPlay;
        return this;
    }

    public TimeRangeAndPeriodsView setShowTimeRanger(boolean showTimeRanger) {
        this.showTimeRanger = showTimeRanger;
        return this;
    }

    public void show() {
        // A range needs the flag and both times above zero, so an unset time of 0 hides it. For
        // example, with the flag on and startPlay 0, no range is written and the icon is hidden.
        boolean range = showTimeRanger && startPlay > 0 && endPlay > 0;
        StringBuilder sb = new StringBuilder();
        if (range) {
            sb.append(TimeFormatHelper.getYearMonthDayHourMinRangeByPoint(startPlay, endPlay));
        }
        if (periods > 0) {
            // The separator appears only after a range. With a range and 12 periods the text is
            // "range | 共12课时"; without a range it is just "共12课时". With 0 periods and no range the
            // text is empty.
            sb.append(sb.length() > 0 ? " | " : "").append("共").append(periods).append("课时");
        }
        setText(sb);
        // With no icon set, only the text changes.
        if (iv != null) {
            iv.setVisibility(range ? VISIBLE : GONE);
        }
    }
}
