/*
 * Posted on RxBus when the messages of one type have been marked read, so the message centre
 * clears that type's unread count.
 */
package com.nj.baijiayun.module_public.event;

public class MsgReadEvent {
    private String type;

    public MsgReadEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
