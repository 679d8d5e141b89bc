/*
 * Posted on RxBus with the text typed for the "其他" cancellation reason, so the reason screen keeps
 * it.
 */
package com.nj.baijiayun.module_public.event;

public class CustomReasonEvent {
    private String reason;

    public CustomReasonEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
