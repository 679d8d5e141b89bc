/*
 * Chat message model shared by sending and receiving: Gson maps JSON onto the public fields, and
 * TCIM decodes each group custom message payload into it. The quote field carries another message
 * as a JSON string, which the quote getters parse again on every call. msgId and isHidden sit
 * beside the wire fields and are read by the receiving handlers.
 */
package com.example.module_live.bean.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MsgBody {

    // 消息类型
    public static final String fileTranceCodeFinished = "fileTranceCodeFinished";// 课件转码完成

    public static final String anchorEnterRoom = "anchorEnterRoom";// 老师进入房间
    public static final String anchorExitRoom = "anchorExitRoom";// 老师退出房间
    public static final String onlineNums = "onlineNums";// 系统在线人数

    public static final String anchorOpenCamera = "anchorOpenCamera";// 老师打开摄像头
    public static final String anchorCloseCamera = "anchorCloseCamera";// 老师关闭摄像头
    public static final String anchorStopPush = "anchorStopPush";// 老师停止推流
    public static final String anchorStartPush = "anchorStartPush";// 老师开始推流

    //直播间状态
    public static final String roomForbid = "roomForbid";//全员禁言
    public static final String roomCancelForbid = "roomCancelForbid";//解除全员禁言
    public static final String userForbid = "userForbid";//单次禁言某人
    public static final String recall = "recall";//撤回消息

    public String text;// 消息内容
    public String type;// 消息类型
    public String nick;// 用户昵称
    public String avatar;// 用户头像
    /**
     * The JSON key is userID, not the field name; Gson leaves 0 here when that key is absent.
     */
    @SerializedName("userID")
    public long userId;// 用户id
    public String role; // 角色

    public String img;    // 图片地址
    public String action;// 动作 发言、禁言、取消禁言
    /**
     * The JSON key is send_time; a missing key leaves 0.
     */
    @SerializedName("send_time")
    public long sendTime; // 发送时间
    public int source;//聊天来源

    public String AppId;
    public String quote;    // 引用

    public boolean isSelf;//自身消息

    /**
     * Parses quote as a nested MsgBody with a new Gson on each call and returns its text; a null
     * or empty quote returns "", and text can still be null when the quoted JSON has no text key.
     */
    public String getQuoteText() {
        if (!TextUtils.isEmpty(quote)) {
            MsgBody msgBody = new Gson().fromJson(quote, MsgBody.class);
            return msgBody.text;
        }
        return "";
    }

    /**
     * Same parse as getQuoteText but returns the quoted message's role; null or empty quote gives
     * "".
     */
    public String getQuoteRole() {
        if (!TextUtils.isEmpty(quote)) {
            MsgBody msgBody = new Gson().fromJson(quote, MsgBody.class);
            return msgBody.role;
        }
        return "";
    }

    /**
     * TCIM fills this from the last dash-separated segment of the SDK message ID rather than from
     * the JSON body.
     */
    public String msgId;//消息ID，撤回消息需要
    public boolean isHidden;//禁言消息

    /**
     * Lists every field, including the local-only isSelf, msgId and isHidden, for logging.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MsgBody{");
        sb.append("text='").append(text).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", nick='").append(nick).append('\'');
        sb.append(", avatar='").append(avatar).append('\'');
        sb.append(", userId=").append(userId);
        sb.append(", role='").append(role).append('\'');
        sb.append(", img='").append(img).append('\'');
        sb.append(", action='").append(action).append('\'');
        sb.append(", sendTime=").append(sendTime);
        sb.append(", source=").append(source);
        sb.append(", AppId='").append(AppId).append('\'');
        sb.append(", quote='").append(quote).append('\'');
        sb.append(", isSelf=").append(isSelf);
        sb.append(", msgId='").append(msgId).append('\'');
        sb.append(", isHidden='").append(isHidden).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
