/*
 * Formats times for display. Every method takes seconds: a Unix time in seconds for the dates,
 * or a count of seconds for formatSeconds and getRemainingTime. Dates use the default time zone.
 */
package com.nj.baijiayun.module_common.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatHelper {

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * 125 gives "02:05"; an hour or more adds the hours, so 3725 gives "01:02:05".
     */
    public static String formatSeconds(long seconds) {
        if (seconds >= 3600) {
            return getRemainingTime(seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Always hours, minutes and seconds, the hours not wrapped by 24: 90061 gives "25:01:01".
     * A negative count gives "00:00:00".
     */
    public static String getRemainingTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String getDate(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    public static String getFullDate(long seconds) {
        return format("yyyy/MM/dd HH:mm:ss", seconds);
    }

    public static String getFullDateNoSec(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    public static String getFullDateSplitByCross(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    public static String getHourAndMinute(long seconds) {
        return format("HH:mm", seconds);
    }

    public static String getMonthAndDay(long seconds) {
        return format("MM月dd日", seconds);
    }

    public static String getYearMonthAndDayByPoint(long seconds) {
        return format("yyyy.MM.dd", seconds);
    }

    public static String getYearMonthDayHourMinSplitByPoint(long seconds) {
        return format("yyyy.MM.dd HH:mm", seconds);
    }

    /**
     * A range within one day names the day once: "2021.03.05 09:00-10:30"; otherwise both ends are
     * written in full.
     */
    public static String getYearMonthDayHourMinRangeByPoint(long start, long end) {
        if (getDate(start).equals(getDate(end))) {
            return getYearMonthDayHourMinSplitByPoint(start) + "-" + getHourAndMinute(end);
        }
        return getYearMonthDayHourMinSplitByPoint(start) + "-" + getYearMonthDayHourMinSplitByPoint(end);
    }
}
