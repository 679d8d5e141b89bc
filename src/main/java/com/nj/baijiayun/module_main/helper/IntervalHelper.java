/*
 * Throttles starts: isNotAllowStart returns true while fewer than interval ms have passed since
 * the last allowed call.
 */
package com.nj.baijiayun.module_main.helper;

public class IntervalHelper {
    private static long lastTime;

    public static boolean isNotAllowStart(long interval) {
        long nowTime = System.currentTimeMillis();
        // Example with interval 1000 and the last allowed call at 5000: a call at 5600 is blocked,
        // and a call at 6200 is allowed and recorded.
        boolean flag = ((nowTime - lastTime > 0L) && ((nowTime - lastTime) < interval));
        // 只有允许启动时才记录本次时间
        if (!flag) {
            lastTime = nowTime;
        }
        return flag;
    }
}
