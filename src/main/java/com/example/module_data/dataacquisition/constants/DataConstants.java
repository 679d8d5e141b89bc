/*
 * Process-wide device and build values read by the analytics code. version_name and deviceId start
 * empty and must be assigned before analytics initialisation reads them. The getters read
 * android.os.Build on every call.
 */
package com.example.module_data.dataacquisition.constants;

import android.os.Build;

/**
 * 描述：数据常量
 */

public class DataConstants {


    public static String version_name = "";//版本
    public static String deviceId = ""; //设备的唯一标识，用于区分用户
    //推送的id
    public static String push_id;
    //推送的类型
    public static int push_type;


    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getEquipment_brand() {
        return android.os.Build.BRAND;
    }

    public static String getBrand_version() {
        return android.os.Build.MODEL;
    }


    private static String os_version;

    private static String equipment_brand;

    private static String brand_version;
}
