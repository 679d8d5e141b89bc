/*
 * Subtype of MsgBody with a factory that copies a received message field by field into a new
 * OtherMsgBean instance.
 */
package com.example.module_live.bean.im;

public class OtherMsgBean extends MsgBody {

    /**
     * A shallow copy: string fields share references with the source. isHidden is not among the
     * copied fields, so the copy starts with it false; a null argument throws.
     */
    public static OtherMsgBean convert(MsgBody msgBody) {
        OtherMsgBean otherMsgBean = new OtherMsgBean();
        otherMsgBean.text = msgBody.text;
        otherMsgBean.type = msgBody.type;
        otherMsgBean.nick = msgBody.nick;
        otherMsgBean.avatar = msgBody.avatar;
        otherMsgBean.userId = msgBody.userId;
        otherMsgBean.role = msgBody.role;

        otherMsgBean.img = msgBody.img;
        otherMsgBean.action = msgBody.action;
        otherMsgBean.sendTime = msgBody.sendTime;
        otherMsgBean.source = msgBody.source;
        otherMsgBean.AppId = msgBody.AppId;
        otherMsgBean.quote = msgBody.quote;
        otherMsgBean.isSelf = msgBody.isSelf;
        otherMsgBean.msgId = msgBody.msgId;
        return otherMsgBean;
    }
}
