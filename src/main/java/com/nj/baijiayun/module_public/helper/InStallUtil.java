/*
 * Asks the package manager whether an app is installed.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class InStallUtil {

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
