/*
 * Reacts to audio-focus changes by pausing or resuming the PlayerService2 it was built with. The
 * service is held only through a weak reference, so this listener never keeps it alive; once it is
 * collected, every callback returns at once. Permanent and transient loss pause only while
 * playback is active, and a regain restarts only while it is idle, so repeated callbacks never act
 * twice. Focus codes other than these three are ignored.
 */
package com.nj.baijiayun.module_common.media_player.listener;

import android.media.AudioManager;
import android.util.Log;

import com.nj.baijiayun.module_common.media_player.service.PlayerService2;

import java.lang.ref.WeakReference;

public class OtherAudioListener implements AudioManager.OnAudioFocusChangeListener {
    public static String TAG = "OtherAudioListener";
    private final WeakReference<PlayerService2> mService;

    public OtherAudioListener(PlayerService2 svr) {
        this.mService = new WeakReference<>(svr);
    }

    @Override
    public void onAudioFocusChange(int i) {

        final PlayerService2 service = this.mService.get();
        if (service == null)
            return;
        Log.e(TAG, i + "");
        if (AudioManager.AUDIOFOCUS_LOSS == i) {
            //长时间丢失焦点,当其他应用申请的焦点为AUDIOFOCUS_GAIN时，
            //会触发此回调事件，例如播放QQ音乐，网易云音乐等
            // 通常需要暂停音乐播放，若没有暂停播放就会出现和其他音乐同时输出声音，
            if (PlayerService2.isPlaying()) service.pause(false, true);
        } else if (AudioManager.AUDIOFOCUS_GAIN == i) {
            //当其他应用申请焦点之后又释放焦点会触发此回调
            //可重新播放音乐
            if (!PlayerService2.isPlaying())
                service.start(false);
        } else if (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT == i) {
            //短暂性丢失焦点，当其他应用申请AUDIOFOCUS_GAIN_TRANSIENT或AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK时，
            //会触发此回调事件，例如播放短视频，拨打电话等
            //通常需要暂停音乐播放
            if (PlayerService2.isPlaying())
                service.pause(false, true);
        }
    }
}
