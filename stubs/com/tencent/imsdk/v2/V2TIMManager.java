/*
 * Stand-in for Tencent IM v2's manager (com.tencent.imsdk.v2), whose served jar needs a native
 * library and a chat server. The chat service runs in this process: initSDK connects, login
 * takes the user, joinGroup and quitGroup keep the groups the user is in, logout and unInitSDK end
 * the session. The app's backend (the server stand-in) puts a message into a group with
 * sendGroupCustomMessage; while the user is in that group, every registered message listener
 * gets it as a group custom message with a new message id. Results and messages arrive on the
 * main looper, as the SDK delivers them.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> groups = new CopyOnWriteArraySet<>();
    private final AtomicLong seq = new AtomicLong();
    private volatile int sdkAppID;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        main.post(() -> {
            if (listener != null) {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public void unInitSDK() {
        sdkAppID = 0;
        loginUser = null;
        groups.clear();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID == 0) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid userID or userSig");
        } else {
            loginUser = userID;
            succeed(callback);
        }
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        groups.clear();
        succeed(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid groupID");
        } else {
            groups.add(groupID);
            succeed(callback);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (groupID == null || !groups.remove(groupID)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
        } else {
            succeed(callback);
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Sends custom data to a group and returns the new message's id, "<groupID>-<time>-<seq>".
     * The user of this process gets it only while in the group.
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMCallback callback) {
        if (customData == null || TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid message or groupID");
            return null;
        }
        String msgID = groupID + "-" + System.currentTimeMillis() / 1000 + "-" + seq.incrementAndGet();
        main.post(() -> {
            if (groups.contains(groupID)) {
                V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                for (V2TIMSimpleMsgListener listener : listeners) {
                    listener.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                }
            }
        });
        succeed(callback);
        return msgID;
    }

    private void succeed(V2TIMCallback callback) {
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }
}
