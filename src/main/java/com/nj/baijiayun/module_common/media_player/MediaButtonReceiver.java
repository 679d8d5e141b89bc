/*
 * Turns headset and media-button key broadcasts into player commands. Only key-up events are acted
 * on. A headset-hook press is held back for DOUBLE_TAP_TIMEOUT on the static mediaButtonHandler so
 * that a second press can replace it. Other keys go straight to action, which maps the play and
 * pause keys to PlayControl.pause. firstTime and the handler are static, so the timing state is
 * shared by every receiver instance.
 */
package com.nj.baijiayun.module_common.media_player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MediaButtonReceiver extends BroadcastReceiver {
    private static String TAG = "MediaButtonReceiver";


    private static final long DOUBLE_TAP_TIMEOUT = 1000;
    /**
     * Event time of the last unpaired headset press, or -1. Key event times count up from boot, so
     * the first press after a reset normally falls into the else branch below.
     */
    private static long firstTime = -1;
    /**
     * Handler(Callback) binds to the looper of the thread that first initialises this class. Each
     * message carries the Context in obj and the key code under "key_code".
     */
    private static Handler mediaButtonHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int key_event = msg.getData().getInt("key_code");
            action((Context) msg.obj, key_event);
            return true;
        }
    });

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs before the null check, so every broadcast reaches the tracking helper, whether
        // or not it holds a key event.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return;
        }

        // Key-down events are ignored entirely and are not aborted.
        boolean isActionUp = event.getAction() == KeyEvent.ACTION_UP;
        if (isActionUp){
            int keycode = event.getKeyCode();

            //耳机播放键的keycode 79
            if (keycode == KeyEvent.KEYCODE_HEADSETHOOK){
                //防止意外，判断时间小于1s切是耳机
                if (event.getEventTime() - firstTime < DOUBLE_TAP_TIMEOUT){
                    firstTime = -1;
                    // Removes every pending message, including the delayed toggle from the first
                    // press.
                    mediaButtonHandler.removeCallbacksAndMessages(null);
                    Message msg = Message.obtain();
                    msg.what = 100;
                    msg.obj = context;
                    Bundle data = new Bundle();
                    data.putInt("key_code", KeyEvent.KEYCODE_MEDIA_NEXT);
                    msg.setData(data);
                    mediaButtonHandler.sendMessage(msg);
                }else{
                    firstTime = event.getEventTime();

                    Message msg = Message.obtain();
                    msg.what = 100;
                    msg.obj = context;
                    Bundle data = new Bundle();
                    data.putInt("key_code", keycode);
                    msg.setData(data);
                    mediaButtonHandler.sendMessageDelayed(msg, DOUBLE_TAP_TIMEOUT);
                }
            }else{
                action(context, keycode);
            }

            // abortBroadcast applies only to ordered broadcasts; aborting keeps lower-priority
            // receivers from also handling the key.
            if (isOrderedBroadcast()) {
                abortBroadcast();
            }
        }

    }

    /**
     * Key codes outside these four cases fall through the switch with no effect.
     */
    private static void action(Context context,int keycode){
        switch (keycode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                PlayControl.pause(context);
                break;
        }
    }
}
