/*
 * Handler for incoming image chat messages: it drops messages whose sender id equals the logged-in
 * user's id and posts the rest on RxBus as RcvImgMsgEvent.
 */
package com.example.module_live.ui.im.action;

import android.util.Log;

import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.im.event.RcvImgMsgEvent;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_public.helper.AccountHelper;

public class ChatImgMsgAction implements IMsgAction {
    @Override
    public void handlerMsg(MsgBody msg) {
        Log.e("TCIM", "ChatTextMsgAction: userid:" + msg.userId + "   id:" + AccountHelper.getInstance().getUserId());
        // 自己发送的聊天消息不做处理
        if (msg.userId == AccountHelper.getInstance().getUserId()) {
            return;
        }
        // Unlike the text handler, isHidden is not checked here, so flagged image messages are
        // still posted.
        RxBus.getInstanceBus().post(new RcvImgMsgEvent(msg));
    }
}
