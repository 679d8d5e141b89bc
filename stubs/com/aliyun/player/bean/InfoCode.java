/*
 * Stand-in for the Aliyun player SDK's info codes (com.aliyun.player.bean.InfoCode): those the
 * app's player wrapper tells apart.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    BufferedPosition,
    CurrentPosition,
    LoopingStart,
    NetworkRetrySuccess
}
