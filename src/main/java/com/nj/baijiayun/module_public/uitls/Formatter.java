/*
 * Turns a millisecond count into a clock string, padding minutes and seconds to two digits and
 * adding an hour field only when hours are nonzero.
 */
package com.nj.baijiayun.module_public.uitls;

/**
 * 时间转换
 */
public class Formatter {

    /**
     * 将毫秒数转化为 [hh:]mm:ss 格式的字符串
     */
    public static String formatTime(long timeMs) {
        // Example: 3725000 ms is 3725 s, so 1 h 2 min 5 s, giving 01:02:05; 59000 ms gives 00:59
        // with no hour field. Hours above 99 print every digit, and negative input falls into the
        // zero branches and yields 00:00.
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        String displayStr = "";
        if (hours > 9) {
            displayStr += hours + ":";
        } else if (hours > 0) {
            displayStr += "0" + hours + ":";
        }
        if (minutes > 9) {
            displayStr += minutes + ":";
        } else if (minutes > 0) {
            displayStr += "0" + minutes + ":";
        } else {
            displayStr += "00:";
        }
        if (seconds > 9) {
            displayStr += seconds;
        } else if (seconds > 0) {
            displayStr += "0" + seconds;
        } else {
            displayStr += "00";
        }
        return displayStr;
    }
}
