/*
 * Subtype of MsgBody that adds no fields or behaviour of its own.
 */
package com.example.module_live.bean.im;

public class MineMsgBean extends MsgBody{
}
