/*
 * Common interface for message handlers, each receiving one decoded MsgBody.
 */
package com.example.module_live.ui.im.action;

import com.example.module_live.bean.im.MsgBody;

public interface IMsgAction {
    void handlerMsg(MsgBody msg);
}
