/*
 * Tencent IM backend that chains asynchronous SDK steps: initSDK, then login on connect success,
 * then joining the room's group on login success, then registering a message listener on join
 * success. Group custom messages arrive as JSON bytes; they are decoded into MsgBody, given a
 * msgId taken from the SDK message ID and passed to MsgManager. destroy runs the reverse chain of
 * quitting the group, logging out and uninitialising the SDK. roomId is saved by initIM and reused
 * by destroy.
 */
package com.example.module_live.ui.im.client;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.im.msg.MsgManager;
import com.google.gson.Gson;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

public class TCIM implements IMInterface {

    /**
     * Group id saved by initIM; destroy quits this group.
     */
    String roomId;
    MsgManager msgManager;
    /**
     * Set once the message listener is registered, so that rejoining a room reuses it instead of
     * adding a second one that would deliver every message again.
     */
    boolean isListening;
    /**
     * Counts initIM calls. A teardown that finds a newer session started since it began stops
     * after quitting its group, so it can't log out or uninitialise the SDK under the new room.
     */
    int session;

    public TCIM() {
        // One MsgManager per TCIM, so every received message goes through the same instance.
        msgManager = new MsgManager();
    }

    @Override
    public void initIM(Context context, int appId, String userId, String userSign, String roomId) {
        this.roomId = roomId;
        session++;
        Log.e("TCIM", " sdkAppID:" + appId + "   userId:" + userId
                + "  roomId:" + roomId);
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);

        // Login is started only from onConnectSuccess; a failed connect shows a toast and the
        // chain stops there.
        V2TIMManager.getInstance().initSDK(context, appId, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                Log.e("TCIM", "正在连接到腾讯云服务器");
            }

            @Override
            public void onConnectSuccess() {
                // 已经成功连接到腾讯云服务器
                Log.e("TCIM", "已经成功连接到腾讯云服务器");
                // Runs whenever the SDK reports a successful connection, each time with the same
                // credentials and room.
                login(userId, userSign, roomId);

            }

            @Override
            public void onConnectFailed(int code, String error) {
                // 连接腾讯云服务器失败
                Toast.makeText(AppUtils.getContext(), "初始化失败：error:" + error, Toast.LENGTH_LONG).show();
                Log.e("TCIM", "初始化失败 code:" + code + "   error:" + error);
            }

            // An expired userSig is only passed to the superclass; no new login is attempted here.
            @Override
            public void onUserSigExpired() {
                // userSig 票据过期通知
                super.onUserSigExpired();
            }
        });
    }

    private void login(String userId, String userSign, String roomId) {
        // A failed login shows a toast and ends the chain; only success goes on to join the group.
        V2TIMManager.getInstance().login(userId, userSign, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // Uses the application context because the callback may run after the caller's
                // context is gone.
                Toast.makeText(AppUtils.getContext(), "登录失败：desc:" + desc, Toast.LENGTH_LONG).show();
                Log.e("TCIM", "登录失败 code:" + code + "  desc:" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("TCIM", "登录成功");
                joinGroup(roomId);
            }
        });
    }

    private void joinGroup(String groupId) {
        // A failed join only writes a log, so the message listener is never registered in that
        // case.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                Log.e("TCIM", "joinGroup code:" + i + "   desc:" + s);
            }

            @Override
            public void onSuccess() {
                Log.e("TCIM", "joinGroup成功");
                // Registration happens only after the join succeeds, so messages sent before that
                // point are not delivered to this code.
                addMsgReceivedListener();
            }
        });
    }


    @Override
    public void addMsgReceivedListener() {
        if (isListening) {
            return;
        }
        isListening = true;
        // Only the group custom callback decodes and forwards messages; the C2C and group text
        // callbacks just log.
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            /**
             * 收到 C2C 文本消息
             *
             * @param msgID 消息 ID
             * @param sender 发送者用户信息
             * @param text 文本消息
             */
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                // Calls the superclass first, then only logs the text.
                super.onRecvC2CTextMessage(msgID, sender, text);
                Log.e("TCIM", "onRecvC2CTextMessage:" + text);
            }

            /**
             * 收到 C2C 自定义（信令）消息
             *
             * @param msgID 消息 ID
             * @param sender 发送者用户信息
             * @param customData 自定义数据
             */
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                Log.e("TCIM", "onRecvC2CCustomMessage:" + customData);
            }

            /**
             * 收到群文本消息
             *
             * @param msgID 消息 ID
             * @param groupID 群 ID
             * @param sender 发送者群成员信息
             * @param text 文本消息
             */
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                Log.e("TCIM", "onRecvGroupTextMessage:" + text);
            }

            /**
             * 收到群自定义（信令）消息
             *
             * @param msgID 消息 ID
             * @param groupID 群 ID
             * @param sender 发送者群成员信息
             * @param customData 自定义数据
             */
            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                // The payload bytes become a string in the platform default charset before JSON
                // parsing.
                String content = new String(customData);
                Log.e("TCIM", "onRecvGroupCustomMessage: " + content);
                // Gson throws on malformed JSON, and the message is then not passed on.
                MsgBody msg = new Gson().fromJson(content, MsgBody.class);
                // 取消息 ID 最后一段作为撤回用的 msgId
                String[] ids = msgID.split("-");
                // Example: the ID a-b-c keeps only c; an ID with no dash is used whole.
                msg.msgId = ids[ids.length - 1];
                // Every group custom message goes to MsgManager whatever its groupID;
                // type-specific handling happens from there.
                msgManager.receivedMsg(msg);
            }


        });


    }


    @Override
    public void destroy() {
        // Teardown is strictly ordered: logout runs only after a successful quit and unInitSDK
        // only after a successful logout, so a failed quit leaves the SDK logged in and
        // initialised. Once another room has started, the chain ends after the quit.
        int ending = session;
        V2TIMManager.getInstance().quitGroup(roomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (ending != session) {
                    return;
                }
                // Nested inside the quit success callback so that logout waits for the group quit.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (ending == session) {
                            V2TIMManager.getInstance().unInitSDK();
                        }
                        Log.e("TCIM", "logout onSuccess");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("TCIM", "logout onError: code:" + code + "  desc:" + desc);

                    }
                });
                // Written as soon as logout is requested, before its result arrives.
                Log.e("TCIM", "quitGroup onSuccess");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("TCIM", "quitGroup: code" + code + " desc:" + desc);

            }
        });
    }
}
