/*
 * Keeps one static VideoPlayer and play list for local playback, reached through static methods
 * rather than through binding. getMediaPlayer lazily creates both and registers a call listener
 * that pauses playback when a call rings or is answered. stop discards the player, so the next
 * getMediaPlayer builds a new one. Play list methods do nothing until getMediaPlayer has run once.
 */
package com.example.lib_mplayer.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.example.lib_mplayer.playdata.PlayBean;
import com.example.lib_mplayer.playdata.PlayList;
import com.example.lib_mplayer.player.VideoPlayer;
import com.example.lib_mplayer.player.base.AbstractVideoPlayerFactory;
import com.example.lib_mplayer.player.base.VideoPlayerHelper;
import com.example.lib_mplayer.player.base.VideoPlayerType;

import java.util.List;

public class LocalPlayerService extends Service {
    /**
     * Shared by every caller; null until getMediaPlayer runs and again after stop.
     */
    private static VideoPlayer iMediaPlayer;
    private static PlayList playList;

    private static boolean isAudio;
    public static PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // State 1 is TelephonyManager.CALL_STATE_RINGING and 2 is CALL_STATE_OFFHOOK, so
            // playback pauses on a ring or an active call; returning to idle does not resume it.
            if (state == 1) {
                pause();
            }

            if (state == 2) {
                pause();
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * videoPlayerType counts only when no player exists yet; the same listener instance is
     * registered again on every call.
     */
    public static VideoPlayer getMediaPlayer(Context context, @VideoPlayerType int videoPlayerType) {
        if (iMediaPlayer == null) {
            iMediaPlayer = createPlayer(context, videoPlayerType);
        }

        if (playList == null) {
            playList = new PlayList();
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Service.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        return iMediaPlayer;
    }


    public static boolean isIsAudio() {
        return LocalPlayerService.isAudio;
    }

    public static void setIsAudio(boolean isAudio) {
        LocalPlayerService.isAudio = isAudio;
    }


    public static void setPlayList(List<PlayBean> playBeanList) {
        setPlayList(playBeanList, 0);
    }

    public static void setPlayList(List<PlayBean> playBeanList, int section) {
        if (playList == null) {
            playList = new PlayList();
        }
        playList.setList(playBeanList, section);
    }


    public static boolean hasNext() {
        return playList != null && playList.hasNext();
    }

    public static PlayBean getNextPlayBean() {
        if (playList != null) {
            return playList.getNextBean();
        }
        return null;
    }


    /**
     * Pauses first if playing, then stops and clears the player; the play list and isAudio flag
     * are kept, unlike in PlayerService.stop.
     */
    public static void stop() {
        if (iMediaPlayer != null) {
            if (iMediaPlayer.isPlaying()) {
                iMediaPlayer.pause();
            }
            iMediaPlayer.stop();
            iMediaPlayer = null;
        }
    }

    public static void pause() {
        if (iMediaPlayer != null) {
            if (iMediaPlayer.isPlaying()) {
                iMediaPlayer.pause();
            }
        }
    }

    public static boolean isPlaying() {
        return iMediaPlayer != null && iMediaPlayer.isPlaying();
    }


    private static VideoPlayer createPlayer(Context context, @VideoPlayerType int videoPlayerType) {
        AbstractVideoPlayerFactory videoPlayerFactory = VideoPlayerHelper.getVideoPlayerFactory(videoPlayerType, context);
        return new VideoPlayer(videoPlayerFactory);
    }


    public static void setNext() {
        if (playList != null) {
            playList.setNext();
        }
    }

    /**
     * Returning null means clients cannot bind; all access goes through the static members.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
