/*
 * Contract for an IM backend: initialise with app, user and room, register message listening, and
 * tear down.
 */
package com.example.module_live.ui.im.client;

import android.content.Context;

public interface IMInterface {
    void initIM(Context context, int appId, String userId, String userSign, String roomId);

    void addMsgReceivedListener();

    void destroy();

}
