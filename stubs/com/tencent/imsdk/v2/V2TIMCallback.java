/*
 * Stand-in for Tencent IM v2's result callback (com.tencent.imsdk.v2).
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
