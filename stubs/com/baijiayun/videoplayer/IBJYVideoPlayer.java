/*
 * Stand-in for the Baijiayun video SDK's player interface (com.baijiayun.videoplayer.IBJYVideoPlayer),
 * which no registry serves: the calls the app makes, and the video's size for the view.
 */
package com.baijiayun.videoplayer;

public interface IBJYVideoPlayer {

    void setupLocalVideoWithFilePath(String path);

    void play();

    void pause();

    boolean isPlaying();

    VideoInfo getVideoInfo();

    /** The size of the video playing; the stand-in draws no picture, so it stays 0 by 0. */
    class VideoInfo {
        public int width;
        public int height;
    }
}
