/*
 * Stand-in for the Baijiayun video SDK's player (the vendor's renderer, not served): it decodes
 * nothing and keeps only what the app asks of it, the local file it is given and whether it plays.
 * A player with no video never plays.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

public class BJYVideoPlayer implements IBJYVideoPlayer {
    private final VideoInfo videoInfo = new VideoInfo();
    private String path;
    private boolean playing;

    public BJYVideoPlayer(Context context) {
    }

    @Override
    public void setupLocalVideoWithFilePath(String path) {
        this.path = path;
        playing = true;
    }

    @Override
    public void play() {
        playing = path != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
