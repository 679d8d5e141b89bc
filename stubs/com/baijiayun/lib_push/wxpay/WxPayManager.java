/*
 * Stand-in for lib_push's WeChat pay manager. There is no billing service here: the request is
 * dropped and nothing is paid, as when the user leaves WeChat's pay page; the app's result page
 * (WXPayEntryActivity) is never called.
 */
package com.baijiayun.lib_push.wxpay;

import android.util.Log;

public class WxPayManager {
    private static final WxPayManager instance = new WxPayManager();

    public static WxPayManager getInstance() {
        return instance;
    }

    public void sendPay(WxPayConfig config) {
        Log.i("WxPayManager", "WeChat pay unavailable, order " + config.prepayid + " stays unpaid");
    }
}
