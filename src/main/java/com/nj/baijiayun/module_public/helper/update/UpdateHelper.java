/*
 * Compares the server's version code with the installed app's.
 */
package com.nj.baijiayun.module_public.helper.update;

import android.content.Context;
import android.content.pm.PackageManager;

public class UpdateHelper {

    public static int getApkCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /**
     * @return true when the server has a newer version than the installed one
     */
    public static boolean checkVersionCode(int serverCode, int localCode) {
        return serverCode > localCode;
    }
}
