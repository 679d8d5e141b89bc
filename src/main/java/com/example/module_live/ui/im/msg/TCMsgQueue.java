/*
 * Routes each received MsgBody to a handler chosen by its type string, using a table filled once
 * in the constructor.
 */
package com.example.module_live.ui.im.msg;

import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.im.action.ChatImgMsgAction;
import com.example.module_live.ui.im.action.ChatTextMsgAction;
import com.example.module_live.ui.im.action.CustomMsgAction;
import com.example.module_live.ui.im.action.IMsgAction;
import com.example.module_live.ui.im.action.SysMsgAction;

import java.util.HashMap;
import java.util.Map;

public class TCMsgQueue extends AbstractMsgQueue<MsgBody> {

    /**
     * Keys must match msg.type exactly; a type with no entry is ignored by receivedMsg.
     */
    Map<String, IMsgAction> map = new HashMap<>();


    public TCMsgQueue() {
        map.put("text", new ChatTextMsgAction());
        map.put("image", new ChatImgMsgAction());
        map.put("liveSystemNotice", new SysMsgAction());
        map.put("businessText", new CustomMsgAction());
    }

    @Override
    void sendMsg() {

    }

    @Override
    void receivedMsg(MsgBody msg) {
        // The containsKey check keeps unknown types from reaching a null lookup. For example, type
        // "image" reaches the ChatImgMsgAction instance, while "video" matches no key and is
        // dropped without notice.
        if (map.containsKey(msg.type)) {
            map.get(msg.type).handlerMsg(msg);
        }

    }

}
