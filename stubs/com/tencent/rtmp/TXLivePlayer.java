/*
 * Stand-in for Tencent LiteAV's live stream player (com.tencent.rtmp), a renderer that no registry
 * the build reaches serves. It keeps its settings and plays nothing: startPlay checks the address
 * and, on the main looper, reports the events of a stream that connects and begins to play (2001
 * connected, 2004 playing) to the listener; stopPlay ends it. A stream that never starts sends no
 * SEI messages.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    static final int PLAY_EVT_CONNECT_SUCC = 2001;
    static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private int renderMode;
    private int renderRotation;
    private boolean hardwareDecode;
    private ITXLivePlayListener listener;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    /**
     * 0 when the stream starts, -1 for an address that is empty or not a stream URL.
     */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || !playUrl.matches("(?i)(rtmp|https?)://.+")) {
            return -1;
        }
        stopPlay(true);
        url = playUrl;
        playing = true;
        report(PLAY_EVT_CONNECT_SUCC);
        report(PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    private void report(int event) {
        String playUrl = url;
        handler.post(() -> {
            if (playing && playUrl.equals(url) && listener != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", playUrl);
                listener.onPlayEvent(event, param);
            }
        });
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
