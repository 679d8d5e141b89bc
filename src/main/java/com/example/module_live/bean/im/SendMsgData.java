/*
 * Result payload of a send, holding a message sequence and time.
 */
package com.example.module_live.bean.im;

public class SendMsgData {

    public int MsgSeq;
    public int MsgTime;
}
