/*
 * Stand-in for Tencent IM v2's user info (com.tencent.imsdk.v2): the sender of a one-to-one
 * message, which this in-process IM never delivers.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
}
