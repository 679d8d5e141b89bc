/*
 * Hands each received MsgBody to a TCMsgQueue built once in the constructor, which dispatches by
 * type.
 */
package com.example.module_live.ui.im.msg;

import com.example.module_live.bean.im.MsgBody;

public class MsgManager{

    private AbstractMsgQueue msgQueue;

    public MsgManager() {
        msgQueue = new TCMsgQueue();
    }

    public void receivedMsg(MsgBody msg) {
        msgQueue.receivedMsg(msg);
    }
}
