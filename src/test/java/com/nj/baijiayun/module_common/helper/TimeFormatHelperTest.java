/*
 * The rules TimeFormatHelper's callers rest on: every argument is in seconds (timestamps divided
 * by 1000 by the callers), countdowns split into exactly three colon-separated parts however long
 * they are, and a schedule within one day names the day once.
 */
package com.nj.baijiayun.module_common.helper;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

public class TimeFormatHelperTest {
    private TimeZone defaultZone;
    // 2021-03-05 09:00:00 UTC, in seconds
    private static final long MORNING = 1614934800L;

    @Before
    public void setUp() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void datesTakeSecondsSinceTheEpoch() {
        assertEquals("2021-03-05", TimeFormatHelper.getDate(MORNING));
        assertEquals("2021-03-05 09:00:00", TimeFormatHelper.getFullDateSplitByCross(MORNING));
        assertEquals("09:00", TimeFormatHelper.getHourAndMinute(MORNING));
        assertEquals("2021.03.05", TimeFormatHelper.getYearMonthAndDayByPoint(MORNING));
    }

    @Test
    public void countdownAlwaysHasHoursMinutesAndSeconds() {
        assertEquals("00:00:05", TimeFormatHelper.getRemainingTime(5));
        assertEquals("25:01:01", TimeFormatHelper.getRemainingTime(90061));
        assertEquals("00:00:00", TimeFormatHelper.getRemainingTime(-3));
        assertEquals("02:05", TimeFormatHelper.formatSeconds(125));
        assertEquals("01:02:05", TimeFormatHelper.formatSeconds(3725));
    }

    @Test
    public void rangeNamesASingleDayOnce() {
        assertEquals("2021.03.05 09:00-10:30", TimeFormatHelper.getYearMonthDayHourMinRangeByPoint(MORNING, MORNING + 5400));
        assertEquals("2021.03.05 09:00-2021.03.06 09:00", TimeFormatHelper.getYearMonthDayHourMinRangeByPoint(MORNING, MORNING + 86400));
    }
}
