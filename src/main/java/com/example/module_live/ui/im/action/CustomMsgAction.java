/*
 * Handler that forwards every custom message to RxBus as RcvCustomMsgEvent, without filtering by
 * sender or hidden flag.
 */
package com.example.module_live.ui.im.action;

import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.im.event.RcvCustomMsgEvent;
import com.nj.baijiayun.basic.rxbus.RxBus;

public class CustomMsgAction implements IMsgAction {
    @Override
    public void handlerMsg(MsgBody msg) {
        RxBus.getInstanceBus().post(new RcvCustomMsgEvent(msg));
    }
}
