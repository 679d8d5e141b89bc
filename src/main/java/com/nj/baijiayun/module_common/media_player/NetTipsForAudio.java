/*
 * Checks connectivity before playback: wifi is tested first, then mobile data, and the matching
 * optional hook runs just before the abstract playAudio. With neither connected, a toast is shown
 * and playAudio is not called.
 */
package com.nj.baijiayun.module_common.media_player;

import android.content.Context;

import com.nj.baijiayun.basic.utils.NetworkUtils;
import com.nj.baijiayun.basic.utils.ToastUtil;

public abstract class NetTipsForAudio {
    public abstract void playAudio();

    public void playWithWifi() {
    }

    public void palyWithMobile() {
    }

    public void playAudioByNet(Context context) {
        // A null context skips both playback and the toast.
        if (context == null) {
            return;
        }
        if (NetworkUtils.isWifiConnected(context)) {
            playWithWifi();
            playAudio();
        } else if (NetworkUtils.isMobileConnection(context)) {
            palyWithMobile();
            playAudio();
        } else {
            ToastUtil.shortShow(context, "当前没有网络，请检查网络连接！");
        }
    }
}
