/*
 * Stand-in for the Aliyun player SDK's error codes (com.aliyun.player.bean.ErrorCode), which no
 * registry serves: the two download codes the app branches on, and one for any other failure.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    DOWNLOAD_ERROR_NET_ERROR,
    DOWNLOAD_ERROR_NO_SPACE,
    ERROR_UNKNOWN
}
