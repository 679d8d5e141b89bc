/*
 * Maps a player type code to the factory that a VideoPlayer is built from; PlayerService and
 * LocalPlayerService call it when they create their shared player.
 */
package com.example.lib_mplayer.player.base;

import android.content.Context;

import com.example.lib_mplayer.player.aliyunplayer.AliyunVideoPlayer;

/**
 * 播放器类型辅助类
 */
public class VideoPlayerHelper {

    /**
     * Every branch, including the default for unknown codes, builds a new AliyunVideoPlayer bound
     * to the given context, so each call returns a fresh factory and never null.
     */
    public static AbstractVideoPlayerFactory getVideoPlayerFactory(@VideoPlayerType int videoPlayerType, Context context) {
        AbstractVideoPlayerFactory videoPlayerFactory;
        switch (videoPlayerType) {
            case VideoPlayerType.AliPlayer:   // 阿里播放器
                videoPlayerFactory = new AliyunVideoPlayer(context);
                break;
            case VideoPlayerType.AliLivePlayer:   // 阿里直播播放器
                videoPlayerFactory = new AliyunVideoPlayer(context);
                break;
            default:
                videoPlayerFactory = new AliyunVideoPlayer(context);
                break;
        }
        return videoPlayerFactory;

    }

}
