/*
 * Stand-in for lib_push's WeChat pay request (the billing SDK is not served): the fields of the
 * server's WeChat payload.
 */
package com.baijiayun.lib_push.wxpay;

import android.app.Activity;

public class WxPayConfig {
    Activity activity;
    String appId;
    String noncestr;
    String packagex;
    String partnerid;
    String prepayid;
    String sign;
    String timestamp;

    public static class Builder {
        private final WxPayConfig config = new WxPayConfig();

        public Builder with(Activity activity) {
            config.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setNoncestr(String noncestr) {
            config.noncestr = noncestr;
            return this;
        }

        public Builder setPackagex(String packagex) {
            config.packagex = packagex;
            return this;
        }

        public Builder setPartnerid(String partnerid) {
            config.partnerid = partnerid;
            return this;
        }

        public Builder setPrepayid(String prepayid) {
            config.prepayid = prepayid;
            return this;
        }

        public Builder setSign(String sign) {
            config.sign = sign;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            config.timestamp = timestamp;
            return this;
        }

        public WxPayConfig builder() {
            return config;
        }
    }
}
