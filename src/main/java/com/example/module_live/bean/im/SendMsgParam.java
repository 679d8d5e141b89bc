/*
 * Request body for sending a chat message: room id, numeric sender id, the message body and the
 * app id, all stored as given.
 */
package com.example.module_live.bean.im;

public class SendMsgParam {

    public String room_id;
    public int user_id;
    public MsgBody body;
    public String AppId;

    public SendMsgParam(String room_id, int user_id, MsgBody body, String appId) {
        this.room_id = room_id;
        this.user_id = user_id;
        this.body = body;
        this.AppId = appId;
    }
}
