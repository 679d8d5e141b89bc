/*
 * Process-wide singleton facade over one TCIM instance. setInfo stores the connection parameters
 * and starts the IM, resume reruns the whole init with the stored values, and destroy hands
 * teardown to TCIM. The nested holder class creates the instance on the first getInstance call.
 */
package com.example.module_live.ui.im.client;

import android.content.Context;

public class IMClient implements IMInterface {
    /**
     * Created together with the singleton, so every delegated call reaches this TCIM.
     */
    IMInterface imInterface = new TCIM();
    private IMClient() {
    }

    public static IMClient getInstance() {
        return IMClientHolder.instance;
    }

    Context context;
    int appId;
    String userId;
    String userSign;
    String roomId;

    /**
     * Stores the values before starting init; resume later depends on them.
     */
    public void setInfo(Context context, int appId, String userId, String userSign, String roomId) {
        this.context = context;
        this.appId = appId;
        this.userId = userId;
        this.userSign = userSign;
        this.roomId = roomId;
        initIM(context, appId, userId, userSign, roomId);
    }

    /**
     * Reruns the full initSDK, login and join chain with the values saved by setInfo.
     */
    public void resume() {
        if (imInterface != null) {
            imInterface.initIM(context, appId, userId, userSign, roomId);
        }
    }

    @Override
    public void initIM(Context context, int appId, String userId, String userSign, String roomId) {
        imInterface.initIM(context, appId, userId, userSign, roomId);
    }

    @Override
    public void addMsgReceivedListener() {

    }

    @Override
    public void destroy() {
        imInterface.destroy();
    }

    /**
     * The JVM initialises this class on first access, which makes the singleton creation lazy and
     * thread-safe.
     */
    public static class IMClientHolder {
        public static IMClient instance = new IMClient();
    }
}
