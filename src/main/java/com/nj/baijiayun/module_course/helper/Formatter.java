/*
 * Turns a duration in milliseconds into a clock string. The form is hh:mm:ss, or mm:ss when there
 * are no whole hours.
 */
package com.nj.baijiayun.module_course.helper;

public class Formatter {


    /**
     * Worked example: 3,725,000 ms gives second 3725 and hour 1, so "01:". Minute is
     * (3725−3600)/60 = 2, so "02:". Seconds are 5, so "05". The result is "01:02:05". For 45,000
     * ms the result is "00:45".
     */
    public static String formatTime(long time) {
        //时间毫秒数 转为时分秒
        String timeLeft = "";
        // Integer division drops any part of a second, so 59,999 ms shows as "00:59".
        long second = time / 1000;
        //获取剩余有小时数,取整除，去掉末尾不足1小时的毫秒时间
        long hour = second / 3600;
        // Hours are not capped at two digits: 100 hours gives "100:00:00".
        if (hour > 0) {
            //小时大于0
            if (hour > 9) {
                //小时大于2位数,显示格式：12:23:00
                timeLeft = hour + ":";
            } else {
                //小时一位数，显示格式：02:10:00
                timeLeft = "0" + hour + ":";
            }
        }
        /*
         * 获取分钟
         * 取整除，去掉末尾秒和部分毫秒时间
         */
        long minute = (second - hour * 3600) / 60;

        if (minute > 0) {
            //一小时内分钟大于0
            if (minute > 9) {
                //分钟大于9，显示格式 01:25:00或25:00
                timeLeft += minute + ":";
            } else {
                //分钟一位数，显示格式 03:01:00或02:00
                timeLeft += "0" + minute + ":";
            }
        } else {
            //如果分钟为0或小于0
            timeLeft += "00:";
        }
        //取模 得到秒
        second = second % 60;
        // A negative input gives hour ≤ 0, minute ≤ 0 and second ≤ 0 here, so −5000 ms comes out
        // as "00:00".
        if (second > 9) {
            timeLeft += second;
        } else if (second > 0) {
            timeLeft += "0" + second;
        } else {
            //秒为0或小于0
            timeLeft += "00";
        }
        return timeLeft;
    }

}
