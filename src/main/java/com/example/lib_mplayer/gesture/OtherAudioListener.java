/*
 * The video player's audio-focus listener: when another app takes the focus for good or for a
 * while, the online and the local video players pause (each only if it is playing). A regain
 * leaves them paused; the user starts them again.
 */
package com.example.lib_mplayer.gesture;

import android.media.AudioManager;

import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.lib_mplayer.ui.PlayerService;

public class OtherAudioListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            PlayerService.pause();
            LocalPlayerService.pause();
        }
    }
}
