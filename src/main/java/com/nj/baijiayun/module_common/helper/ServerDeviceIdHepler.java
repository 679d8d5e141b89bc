/*
 * Reads and writes one integer device id in shared preferences, using the same string as both the
 * file name and the key. getDeviceId returns 0 when no id has been stored yet.
 */
package com.nj.baijiayun.module_common.helper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class ServerDeviceIdHepler {
    public static String APP_INSTALL = "app_device_id";
    public static String APP_INSTALL_NAME = "app_device_id";
    public static int getDeviceId(){
        return  SharedPrefsUtil.getValue(AppUtils.getContext(),APP_INSTALL_NAME,APP_INSTALL,0);
    }

    public static void setDeviceId(int id){
        SharedPrefsUtil.putValue(AppUtils.getContext(),APP_INSTALL_NAME,APP_INSTALL,id);
    }
}
