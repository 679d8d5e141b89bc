/*
 * Receives the system broadcast sent when system dialogs are closed. When the reason extra is the
 * home key or the recent-apps key, it pauses PlayerService and LocalPlayerService, except a
 * service whose isIsAudio returns true. It then posts an InterruptTimeEvent on RxBus. Any other
 * action or reason is ignored.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.lib_mplayer.ui.PlayerService;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_public.event.InterruptTimeEvent;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeBackBroadcastReceiver extends BroadcastReceiver {
    /**
     * These are the extra key and the two reason values that come with
     * ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    String SYSTEM_REASON = "reason";
    String SYSTEM_HOME_KEY = "homekey";
    String SYSTEM_HOME_KEY_LONG = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        Log.e("szfdzf~~~", "action:" + action);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_REASON);
            Log.e("szfdzf~~~", "reason:" + reason);
            // TextUtils.equals also accepts a null reason, which simply matches neither branch.
            if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {//表示按了home键，程序到了后台
                // Each service is checked on its own: one may be paused while the other, reporting
                // isIsAudio true, keeps running.
                if (!PlayerService.isIsAudio()) {
                    PlayerService.pause();
                }
                if (!LocalPlayerService.isIsAudio()) {
                    LocalPlayerService.pause();
                }
                RxBus.getInstanceBus().post(new InterruptTimeEvent());
            } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                if (!PlayerService.isIsAudio()) {
                    PlayerService.pause();
                }
                if (!LocalPlayerService.isIsAudio()) {
                    LocalPlayerService.pause();
                }
                RxBus.getInstanceBus().post(new InterruptTimeEvent());
            }
        }
    }
}
