/*
 * Handler that posts every system message on RxBus as RcvSysMsgEvent, without filtering by sender
 * or hidden flag.
 */
package com.example.module_live.ui.im.action;

import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.im.event.RcvSysMsgEvent;
import com.nj.baijiayun.basic.rxbus.RxBus;

public class SysMsgAction implements IMsgAction {
    @Override
    public void handlerMsg(MsgBody msg) {
        RxBus.getInstanceBus().post(new RcvSysMsgEvent(msg));
    }
}
