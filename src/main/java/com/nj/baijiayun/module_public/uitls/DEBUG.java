/*
 * Global static debug switches plus a log level in string and int form; nothing here assigns them,
 * so they start as false, null and 0.
 */
package com.nj.baijiayun.module_public.uitls;

/**
 * 用于开发测试的调试开关
 */
public class DEBUG {

    public static boolean IS_DEBUG_BUILD;
    public static boolean IS_DEBUG;

    //开发者调试
    public static boolean IS_DEBUG_X;
    //测试人员调试
    public static boolean IS_DEBUG_T;


    //调试开关
    public static boolean DEBUG_ENABLE;


    /**TAKER部分**/
    public static String takerLog_level_Str;
    public static int takerLog_level_int;

}
