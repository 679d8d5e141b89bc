/*
 * Stand-in for the Baijiayun player SDK's set-up (com.baijiayun.BJYPlayerSDK, the vendor's player
 * and renderer, not served): the builder accepts the custom domain and the encryption flag and
 * build unlocks nothing; the stand-in players ask for no set-up.
 */
package com.baijiayun;

import android.app.Application;

public class BJYPlayerSDK {

    public static class Builder {

        public Builder(Application application) {
        }

        public Builder setCustomDomain(String customDomain) {
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            return this;
        }

        public BJYPlayerSDK build() {
            return new BJYPlayerSDK();
        }
    }
}
