/*
 * Stand-in for Tencent LiteAV's live play settings (com.tencent.rtmp): keeps whether SEI messages
 * are passed on as play events.
 */
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
