/*
 * The playback callbacks a player factory reports and a VideoPlayer hands on to the views: errors,
 * auto play, prepared, started, paused, completion, position and buffered-position ticks (in
 * milliseconds), quality changes, loop restarts, snapshots and SEI data.
 */
package com.example.lib_mplayer.player.base;

import android.graphics.Bitmap;

public interface IPlayerListener {

    interface onErrorListener {
        void onError(Object msg);
    }

    interface onAutoPlayListener {
        void onAutoPlay();
    }

    interface onPreParedListener {
        void onPrepared();
    }

    interface onStartedListener {
        void onStart();
    }

    interface onPausedListener {
        void onPause();
    }

    interface onCompletionListener {
        void onCompletion();
    }

    interface onCurrentPositionListener {
        void onCurrentPosition(long position);
    }

    interface onLoadingListener {
        void onLoading(long position);
    }

    interface onChangeVODListener {
        void onSuccess();

        void onFailed(Object msg);
    }

    interface onLoopPlayListener {
        void onLoopPlay();
    }

    interface onSnapShotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    interface onSeiDataListener {
        void onSeiData(int type, byte[] data);
    }
}
