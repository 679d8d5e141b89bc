/*
 * Stores and reads the invoice feature switch as a boolean under a fixed key in a named
 * SharedPreferences file, using the application context.
 */
package com.nj.baijiayun.basic.utils;

public class AppConfigSwitchHelper {
    /**
     * sp文件名
     **/
    public static final String APP_CONFIG_NAME = "App_config_name";

    /**
     * 是否开启发票功能
     **/
    public static final String INVOICE_SWITCH = "invoice_switch";

    /**
     * 开启发票功能
     */
    public static void setInvoiceSwitch(boolean isOpen) {
        SharedPrefsUtil.putValue(AppUtils.getContext(), APP_CONFIG_NAME, INVOICE_SWITCH, isOpen);
    }

    /**
     * 获取开启发票功能，默认关闭
     */
    public static boolean getInvoiceSwitch() {
        return SharedPrefsUtil.getValue(AppUtils.getContext(), APP_CONFIG_NAME, INVOICE_SWITCH, false);
    }
}
