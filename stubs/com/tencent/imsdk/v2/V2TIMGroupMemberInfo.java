/*
 * Stand-in for Tencent IM v2's group member info (com.tencent.imsdk.v2): the sender of a group
 * message, here the app's backend, which has no member profile.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
