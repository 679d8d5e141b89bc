/*
 * Stand-in for lib_push's Alipay manager. There is no billing service here: every payment answers
 * unpaid, on the main thread, through the order's callback.
 */
package com.baijiayun.lib_push.alipay;

import android.os.Handler;
import android.os.Looper;

public class AliPayManager {
    private static final AliPayManager instance = new AliPayManager();

    public static AliPayManager getInstance() {
        return instance;
    }

    public void sendPay(AliPayConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.call != null) {
                config.call.onResult("支付未完成", false);
            }
        });
    }
}
