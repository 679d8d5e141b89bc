/*
 * Handler for incoming text chat messages: it skips the logged-in user's own messages and messages
 * flagged isHidden, and posts the rest on RxBus as RcvTextMsgEvent.
 */
package com.example.module_live.ui.im.action;

import android.util.Log;

import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.im.event.RcvTextMsgEvent;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_public.helper.AccountHelper;

public class ChatTextMsgAction implements IMsgAction {
    @Override
    public void handlerMsg(MsgBody msg) {
        // Logs both ids at error level for every message, before the own-message check runs.
        Log.e("TCIM", "ChatTextMsgAction: userid:" + msg.userId + "   id:" + AccountHelper.getInstance().getUserId());
        // 自己发送的聊天消息不做处理
        if (msg.userId == AccountHelper.getInstance().getUserId()) {
            return;
        }

        if (msg.isHidden) {
            // 被隐藏的消息不做处理
            return;
        }

        // Only messages that pass both checks reach subscribers.
        RxBus.getInstanceBus().post(new RcvTextMsgEvent(msg));
    }
}
