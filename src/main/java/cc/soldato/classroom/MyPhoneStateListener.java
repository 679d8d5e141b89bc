/*
 * Pauses both the streaming player and the local player when a call rings or is answered; the idle
 * state resumes nothing, so playback stays paused after the call, and the base class is still
 * notified.
 */
package cc.soldato.classroom;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.lib_mplayer.ui.PlayerService;

public class MyPhoneStateListener extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // 来电或通话中时暂停播放
        if (state == TelephonyManager.CALL_STATE_RINGING) {//响铃
            PlayerService.pause();
            LocalPlayerService.pause();
        }
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {//接听
            PlayerService.pause();
            LocalPlayerService.pause();
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
