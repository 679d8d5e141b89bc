/*
 * Stand-in for lib_push's Alipay order settings (the billing SDK is not served): the activity, the
 * signed order text from the server and the callback that gets the payment's result.
 */
package com.baijiayun.lib_push.alipay;

import android.app.Activity;

public class AliPayConfig {
    public interface PayCall {
        void onResult(String message, boolean success);
    }

    Activity activity;
    String signedOrder;
    PayCall call;

    public static class Builder {
        private final AliPayConfig config = new AliPayConfig();

        public Builder with(Activity activity) {
            config.activity = activity;
            return this;
        }

        public Builder setSignedOrder(String signedOrder) {
            config.signedOrder = signedOrder;
            return this;
        }

        public Builder setmCall(PayCall call) {
            config.call = call;
            return this;
        }

        public AliPayConfig builder() {
            return config;
        }
    }
}
