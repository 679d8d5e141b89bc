/*
 * Reports a click as too fast if it comes within 500 ms of the last accepted one; rejected clicks
 * leave the shared timestamp unchanged.
 */
package com.nj.baijiayun.basic.utils;

/**
 * 避免快速连续点击的问题
 */
public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
