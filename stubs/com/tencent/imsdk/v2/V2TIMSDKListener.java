/*
 * Stand-in for Tencent IM v2's connection listener (com.tencent.imsdk.v2); each event does nothing
 * unless overridden.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onUserSigExpired() {
    }
}
