/*
 * Responds to screen broadcasts. On screen off it pauses PlayerService and LocalPlayerService
 * unless their isIsAudio reports true, then posts an InterruptTimeEvent on RxBus. Screen on is
 * only logged. Each broadcast is first handed to the analytics SDK.
 */
package com.nj.baijiayun.module_main.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.lib_mplayer.ui.PlayerService;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_public.event.InterruptTimeEvent;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ScreenStatusReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenStatusReceiver";
    /**
     * The system delivers these actions only to receivers registered at runtime with
     * registerReceiver, not to receivers declared in the manifest.
     */
    String SCREEN_ON = "android.intent.action.SCREEN_ON";
    String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();

        if (SCREEN_ON.equals(action)) { // 亮屏
            Log.e(TAG, "SCREEN_ON");

        } else if (SCREEN_OFF.equals(action)) { // 灭屏
            Log.e(TAG, "SCREEN_OFF");
            // A service whose isIsAudio is true keeps playing with the screen off, and the other
            // is paused.
            if (!PlayerService.isIsAudio()){
                PlayerService.pause();
            }
            if (!LocalPlayerService.isIsAudio()){
                LocalPlayerService.pause();
            }
            RxBus.getInstanceBus().post(new InterruptTimeEvent());
        }
    }
}
