/*
 * Holds the one Baijiayun video player that plays on in the background, reached through static
 * methods like lib_mplayer's PlayerService; getMediaPlayer creates it on first use.
 */
package com.nj.baijiayun.sdk_player.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baijiayun.videoplayer.BJYVideoPlayer;
import com.baijiayun.videoplayer.IBJYVideoPlayer;

public class BjyBackGroupService extends Service {
    private static IBJYVideoPlayer mediaPlayer;

    public static IBJYVideoPlayer getMediaPlayer(Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = new BJYVideoPlayer(context.getApplicationContext());
        }
        return mediaPlayer;
    }

    /**
     * The shared player, or null while none was created.
     */
    public static IBJYVideoPlayer getCurrentPlayer() {
        return mediaPlayer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
