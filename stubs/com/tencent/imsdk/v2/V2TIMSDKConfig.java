/*
 * Stand-in for Tencent IM v2's init settings (com.tencent.imsdk.v2): the log level.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
