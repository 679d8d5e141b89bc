/*
 * Sends caught exceptions to Bugly crash reporting; the String overload wraps the message in a new
 * Throwable.
 */
package com.nj.baijiayun.module_common.helper;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashHelper  {

    public static final void  respData(Throwable tr){

        CrashReport.postCatchedException(tr);
    }

    public static final void  respData(String s){

        CrashReport.postCatchedException(new Throwable(s));
    }

}
