/*
 * Wraps a received custom MsgBody as its own event type; the getter returns the stored body.
 */
package com.example.module_live.ui.im.event;

import com.example.module_live.bean.im.MsgBody;

public class RcvCustomMsgEvent {

    MsgBody msgBody;

    public RcvCustomMsgEvent(MsgBody msgBody) {
        this.msgBody = msgBody;
    }

    public MsgBody getMsgBody() {
        return msgBody;

    }
}
