/*
 * Formats millisecond durations as clock text, parses "m:s" text into seconds, turns a yyyy-MM-dd
 * date into a seconds timestamp string, and compares two epoch times by calendar day. Date
 * handling uses SimpleDateFormat in the default time zone.
 */
package com.nj.baijiayun.module_common.media_player;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatTime(long duration) {
        String result = "";
        long second = duration / 1000;
        long re_second = second % 60;
        long minute = second / 60;
        long re_minute = minute % 60;
        // Hours are not wrapped by 24 and are left out entirely when zero. Example: 3725000 ms
        // gives 3725 s, 5 s, 62 min, 2 min and 1 h, so the result is "01:02:05"; 65000 gives
        // "01:05".
        long hour = minute / 60;
        if (hour > 9) {
            result+=hour+":";
        } else if (hour > 0) {
            result+=("0" + hour) + ":";
        }if (re_minute > 9) {
            result+=re_minute+":";
        } else if (re_minute > 0) {
            result+=("0" + re_minute) + ":";
        } else {
            result+=("00" + ":");
        }if (re_second > 9) {
            result+=re_second+"";
        } else if (re_second > 0) {
            result+=("0" + re_second);
        } else {
            result+=("00");
        }
        return result;
    }
    public static String getMediaTime(int millis) {
        if (millis <= 0) {
            return "00:00";
        }
        int time = millis / 1000;
        // Minutes are not wrapped into hours, so 3725000 gives "62:05".
        int minute = time / 60;
        int second = time % 60;
        return (minute > 9 ? minute : "0" + minute) + ":" + (second > 9 ? second : "0" + second);
    }
    public static String getMediaTimeSecond(int millis) {
        // Integer division truncates, so 1999 gives "1".
        return  millis / 1000 + "";
    }
    public static int getMaxlength(String timeStr) {
        try {
            // Example: "2:30" gives 150. Text without a colon, empty text or an unparsable field
            // falls back to 30. Only the first two fields are used, so "1:02:03" gives 62.
            if (!TextUtils.isEmpty(timeStr) && timeStr.indexOf(":") != -1) {
                String[] data = timeStr.split(":");
                return Integer.valueOf(data[0]) * 60 + Integer.valueOf(data[1]);
            } else {
                return 30;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 30;
    }
    /**
     * 根据字符串日期获取秒级时间戳
     *
     * @param date
     * @return
     */
    public static String getDateMiao(String date) {
        String dateMiao = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateLong = simpleDateFormat.parse(date);
            // Divides the millisecond value by 1000 to get the seconds; a parse failure returns "".
            dateMiao = String.valueOf(dateLong.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateMiao;
    }

    /**
     * 判断两个时间是否在同一天
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(long date1, long date2) {
        String format = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // Both times become day strings in the same format and zone, so swapping the arguments
        // does not change the result.
        String day1 = simpleDateFormat.format(new Date(date2));
        String day2 = simpleDateFormat.format(new Date(date1));
        return day1.equals(day2);
    }
}
