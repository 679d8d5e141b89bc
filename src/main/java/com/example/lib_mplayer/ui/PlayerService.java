/*
 * Holds one static VideoPlayer and the session state around it (play list, course and period ids,
 * cover, source, track list, quality, countdown), exposed through static accessors. getMediaPlayer
 * lazily creates the player and the list and subscribes to call state so that calls pause
 * playback. stop tears down the player and resets every session field; after that the play list
 * stays null until getMediaPlayer runs again. When the service is created it registers a receiver
 * that turns notification and screen broadcasts into commands on the shared player, and it
 * unregisters that receiver on destroy.
 */
package com.example.lib_mplayer.ui;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.aliyun.player.nativeclass.TrackInfo;
import com.example.lib_mplayer.playdata.PlayBean;
import com.example.lib_mplayer.playdata.PlayList;
import com.example.lib_mplayer.player.VideoPlayer;
import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.player.base.AbstractVideoPlayerFactory;
import com.example.lib_mplayer.player.base.VideoPlayerHelper;
import com.example.lib_mplayer.player.base.VideoPlayerType;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

public class PlayerService extends Service {
    /**
     * Public and static, so any class can read or replace the shared player; null before
     * getMediaPlayer and after stop.
     */
    public static VideoPlayer iMediaPlayer;
    private static PlayList playList;

    private static String cover;
    private static int courseId;
    private static int periodId;
    private static boolean isAudio;
    private static AliyunPlaySource aliyunPlaySource;
    /**
     * Only read and written through get/setCountDownTime; stop resets it to 0.
     */
    private static int countDownTime;
    /**
     * Custom broadcast actions that handleCommandIntent maps to command codes 1, 0, 3 and 2 in
     * that order.
     */
    public final static String NOTIFICATION_PLAY_MUSIC = "notification_play";
    public final static String NOTIFICATION_PAUSE_MUSIC = "notification_pause";
    public final static String BACK_15S = "notification_back_15";
    public final static String GO_15S = "notification_go_15";

    /**
     * Track list and current quality label for the session; stop clears both to null.
     */
    private static List<TrackInfo> trackInfoList;

    private static String currentQuality;


    public static PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // State 1 is CALL_STATE_RINGING and 2 is CALL_STATE_OFFHOOK; either pauses playback,
            // and going idle does not resume it.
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
     * videoPlayerType matters only when no player exists; the call listener is registered again on
     * every call.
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

    public static void setPlayList(List<PlayBean> playBeanList) {
        setPlayList(playBeanList, 0);
    }

    /**
     * Does nothing while playList is null, that is before getMediaPlayer or after stop.
     */
    public static void setPlayList(List<PlayBean> playBeanList, int section) {
        if (playList != null) {
            playList.setList(playBeanList, section);
        }
    }

    public static PlayList getPlayList() {
        return playList;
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

    public static PlayBean getCurrentPlayBean() {
        if (playList != null) {
            return playList.getCurrent();
        }
        return null;
    }

    public static int getCourseId() {
        return courseId;
    }

    public static void setCourseId(int courseId) {
        PlayerService.courseId = courseId;
    }

    public static int getPeriodId() {
        return periodId;
    }

    public static void setPeriodId(int periodId) {
        PlayerService.periodId = periodId;
    }

    public static String getCover() {
        return cover;
    }

    public static void setCover(String cover) {
        PlayerService.cover = cover;
    }

    public static boolean isIsAudio() {
        return isAudio;
    }

    public static void setIsAudio(boolean isAudio) {
        PlayerService.isAudio = isAudio;
    }

    public static AliyunPlaySource getAliyunPlaySource() {
        return aliyunPlaySource;
    }

    public static void setAliyunPlaySource(AliyunPlaySource aliyunPlaySource) {
        PlayerService.aliyunPlaySource = aliyunPlaySource;
    }

    public static List<TrackInfo> getTrackInfoList() {
        Log.e("szfdzf___", "  getTrackInfoList :" + trackInfoList);
        return trackInfoList;
    }

    public static void setTrackInfoList(List<TrackInfo> trackInfoList) {
        Log.e("szfdzf___", "  setTrackInfoList :" + trackInfoList);
        PlayerService.trackInfoList = trackInfoList;
    }

    public static String getCurrentQuality() {
        Log.e("szfdzf___", " get currentQuality :" + currentQuality);
        // A null quality is returned as an empty string, so callers can compare it without a null
        // check.
        return currentQuality == null ? "" : currentQuality;
    }

    public static void setCurrentQuality(String currentQuality) {
        Log.e("szfdzf___", " set currentQuality :" + currentQuality);
        PlayerService.currentQuality = currentQuality;
    }

    /**
     * Fields are reset only when a player exists; with no player, values set through the setters
     * stay in place.
     */
    public static void stop() {
        Log.e("szfdzf___", "PlayerService-stop");
        if (iMediaPlayer != null) {
            if (iMediaPlayer.isPlaying()) {
                iMediaPlayer.pause();
            }
            iMediaPlayer.stop();
            iMediaPlayer = null;
            courseId = 0;
            periodId = 0;
            cover = "";
            isAudio = false;
            playList = null;
            countDownTime = 0;

            aliyunPlaySource = null;
            trackInfoList = null;
            currentQuality = null;

        }
    }

    public static void pause() {
        Log.e("szfdzf___", "PlayerService-pause");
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

    public static void setCountDownTime(int time) {
        countDownTime = time;
    }

    public static int getCountDownTime() {
        return countDownTime;
    }

    public static void setNext() {
        if (playList != null) {
            playList.setNext();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("szfdzf___", "PlayerService-onCreate-makeNotify");

        // Combines the four custom actions with system headset, outgoing-call and screen events.
        IntentFilter commandFilter = new IntentFilter();


        commandFilter.addAction(NOTIFICATION_PLAY_MUSIC);
        commandFilter.addAction(NOTIFICATION_PAUSE_MUSIC);
        commandFilter.addAction(BACK_15S);
        commandFilter.addAction(GO_15S);
        commandFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        commandFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        commandFilter.addAction(Intent.ACTION_SCREEN_OFF);
        commandFilter.addAction(Intent.ACTION_SCREEN_ON);
        commandFilter.addAction(Intent.ACTION_USER_PRESENT);
        // The registration lasts as long as the service, which is why onDestroy must unregister
        // this same receiver.
        registerReceiver(mIntentReceiver, commandFilter);

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private  NotificationManager mNotificationManager;
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mIntentReceiver);
    }


    private final android.content.BroadcastReceiver mIntentReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The analytics helper gets the receiver, context and intent first; the command is
            // handled after it returns.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            handleCommandIntent(intent);
        }


    };

    /**
     * Works in two passes: the action is mapped to an integer code, then the code picks the player
     * operation. ACTION_HEADSET_PLUG and ACTION_NEW_OUTGOING_CALL fall to default (-1), and codes
     * -1, 4, 5 and 6 have no case in the second switch, so those broadcasts change nothing. For
     * example, NOTIFICATION_PAUSE_MUSIC gives 0, which pauses only if a player exists and is
     * playing.
     */
    private void handleCommandIntent(Intent intent) {
        final String action = intent.getAction();

        int command = -1;

        switch (action) {
            case Intent.ACTION_USER_PRESENT://解锁
                command = 6;
                break;
            case Intent.ACTION_SCREEN_OFF://锁屏
                command = 4;
                break;
            case Intent.ACTION_SCREEN_ON://屏幕唤醒 不代表解锁
                command = 5;
                break;
            case NOTIFICATION_PLAY_MUSIC:
                command = 1;
                break;
            case NOTIFICATION_PAUSE_MUSIC:
                command = 0;
                break;
            // The order of labels in a String switch does not affect matching, so this default
            // still catches only unlisted actions, and BACK_15S and GO_15S below still match.
            default:
                command = -1;
                break;
            case BACK_15S:
                command = 3;
                break;
            // As the last case it needs no break.
            case GO_15S:
                command = 2;

        }
        switch (command) {
            case 0: {
                if (iMediaPlayer != null && iMediaPlayer.isPlaying()) {
                    iMediaPlayer.pause();
                }
                break;
            }
            // start is sent whenever a player exists, whatever its current state.
            case 1: {
                if (iMediaPlayer != null) {
                    iMediaPlayer.start();
                }
                break;
            }
            case 2: {
                if (iMediaPlayer != null) {
                    long goTime = iMediaPlayer.getCurrentPosition() + 15000;
                    if (goTime >= iMediaPlayer.getDuration()) {
                        goTime = (int) iMediaPlayer.getDuration();
                    }
                    iMediaPlayer.seekTo(goTime);
                }
                break;
            }
            case 3: {
                if (iMediaPlayer != null) {
                    long backTime = iMediaPlayer.getCurrentPosition() - 15000;
                    if (backTime <= 0) {
                        backTime = 0;
                    }
                    iMediaPlayer.seekTo(backTime);
                }
                break;
            }
        }
    }


}
