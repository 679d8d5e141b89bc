/*
 * Keeps two first-launch flags as booleans in the shared preferences file named by
 * APP_INSTALL_NAME, read and written through SharedPrefsUtil with the application context.
 */
package com.nj.baijiayun.module_common.helper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class AppInstallHelper {

    //第一次启动
    public static String APP_INSTALL = "app_install";
    public static String APP_INSTALL_NAME = "app_install_name";

    public static boolean AppFirstInstall() {

        // Defaults to true, so a fresh install with nothing stored counts as first launch until
        // setFirstAppInstall(false) is called.
        return SharedPrefsUtil.getValue(AppUtils.getContext(), APP_INSTALL_NAME,APP_INSTALL, true);

    }

    public static void setFirstAppInstall(boolean isFirst) {

        SharedPrefsUtil.putValue(AppUtils.getContext(),APP_INSTALL_NAME,APP_INSTALL,isFirst);

    }

    //第一次启动
    public static String YS_APP_INSTALL = "ys_app_install";

    public static boolean YSAppFirstInstall() {

        // Unlike AppFirstInstall, this defaults to false when nothing has been stored.
        return SharedPrefsUtil.getValue(AppUtils.getContext(), APP_INSTALL_NAME,YS_APP_INSTALL, false);

    }

    public static void setYSAppFirstInstall(boolean isFirst) {

        SharedPrefsUtil.putValue(AppUtils.getContext(),APP_INSTALL_NAME,YS_APP_INSTALL,isFirst);

    }





}
