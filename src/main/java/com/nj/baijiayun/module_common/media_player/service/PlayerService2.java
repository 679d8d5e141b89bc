/*
 * Plays audio for the current PlayList entry in a background Service. Commands arrive through
 * onStartCommand or the registered broadcast receiver, and both lead into handleCommandIntent. A
 * PLAY command is debounced on a HandlerThread; playNewOne then loads the entry's URL into the
 * shared static MediaPlayer, prepares it asynchronously, seeks to the saved position and starts
 * it. While playing, a runnable saves the position and posts progress over EventBus once a second.
 * Start, pause, completion and stop close and reopen a LearningTimeBean listening span and refresh
 * a foreground notification, whose buttons broadcast back into the same receiver.
 */
package com.nj.baijiayun.module_common.media_player.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.lib_mplayer.playdata.PlayBean;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_course.bean.wx.LearningTimeBean;
import com.nj.baijiayun.module_common.helper.CrashHelper;
import com.nj.baijiayun.module_common.helper.LearningTimeHelper;
import com.nj.baijiayun.module_common.media_player.MediaButtonReceiver;
import com.nj.baijiayun.module_common.media_player.MediaDecrypt;
import com.nj.baijiayun.module_common.media_player.PlayList;
import com.nj.baijiayun.module_common.media_player.SPUtils;
import com.nj.baijiayun.module_common.media_player.ThreadUtils;
import com.nj.baijiayun.module_common.media_player.TimeUtils;
import com.nj.baijiayun.module_common.media_player.event.MusicStatusEvent;
import com.nj.baijiayun.module_common.media_player.event.PlayerAnimEvent;
import com.nj.baijiayun.module_common.media_player.listener.OtherAudioListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yuyh.library.imgsel.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class PlayerService2 extends Service {

    public static final String TAG = "---PlayerService2";
    public static final String STOP = "stop_music";
    public static final String NEXT = "previous_music";
    public static final String BACK = "next_music";
    public static final String PLAY = "play_new_music";
    public static final String INITTIME = "init_time";
    public static final String UPDATETIME = "update_time";
    public static final String PAUSE = "play_or_pause_current_music";
    public static final String NOTIFICATION_PREVIOUS_MUSIC = "notification_previous_music_1";
    public static final String NOTIFICATION_PLAY_MUSIC = "notification_play_music_1";
    public static final String NOTIFICATION_PAUSE_MUSIC = "notification_pause_music_1";
    public static final String NOTIFICATION_NEXT_MUSIC = "notification_next_music_1";
    public static final String STARTSHUTDOWN = "start_shut_down";
    public static final String SHUTDOWN = "shut_down";
    public static final String SHUT_DOWN_TIME = "shut_down_time";
    public static final String SEEKTO_PROGESS = "com.soldato.shaonian.PROGRESS_ACTION";
    public static final String EXTRA_PROGRESS = "extra_progress";
    public static final String GO_15S = "go_15s";
    public static final String BACK_15S = "back_15s";
    public static final String CHANGE_SPEED = "change_speed";
    public static final String SPEED_TYPE = "speed_type";
    /**
     * One player is shared by every instance of this class. play() creates it on first use, and
     * onDestroy releases it and sets it back to null, so the next play builds a fresh one.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Raised when a new track or a resume is requested and cleared by startMedia once playback
     * begins. While it is set, the play/pause toggles do nothing and sendCurrent does not save the
     * position.
     */
    public static volatile boolean isPrepare;
    public static volatile boolean isPlaying;
    public static volatile boolean playnowfinish_and_stop;

    /**
     * Set to "playing" by startMedia, "pause" by pause and "stop" by releaseServiceAndStop. The
     * field is public static, so it can be read outside the service.
     */
    public static volatile String playStatus = "prepare";
    /**
     * The same id is used by startForeground and cancel, so each refresh replaces the one
     * notification instead of adding another.
     */
    private int mNotificationId = 2000;
    private ComponentName mMediaButtonReceiverComponent;
    private AudioManager audioManager;
    private OtherAudioListener audioListener;
    /**
     * One thread backs both progressHandle and playHandler, so progress ticks and debounced play
     * requests run one after another and never at the same time.
     */
    private HandlerThread ht = null;
    private Handler progressHandle = null;
    private Runnable progressRunnable = null;
    private int shutDownType = -1;
    private Handler playHandler = null;
    private Runnable playRunnable = null;
    /**
     * Last cover delivered by Glide. onStartCommand reuses it so the foreground notification keeps
     * its cover. Until a load succeeds it is null, and the default cover is drawn.
     */
    private Bitmap tmp_bitmap;
    private HandlerThread showNotificationht = null;
    private Handler showNotificationHandler = null;
    private Runnable showNotificationRunnable = null;
    private String currType;
    private String currPlanId;
    private String currPackId;
    private String currPbId;
    /**
     * Holds one listening span: start position and time, end position and time, plus the course
     * ids set by setData. updateTime saves the span and opens the next one.
     */
    private LearningTimeBean timeBean = LearningTimeHelper.getLearningTime();
    private String packId;

    /**
     * Plays a decrypted URL with whatever isAutoPlay holds at the moment of the callback.
     */
    private MediaDecrypt.IMediaDecrypt iMediaDecrypt = new MediaDecrypt.IMediaDecrypt() {
        @Override
        public void playMediaDecrypted(String url) {
            play(url, isAutoPlay);
        }

    };
    /**
     * Notification buttons and system broadcasts go through the same switch as start commands, so
     * each action behaves the same whichever way it arrives.
     */
    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            PlayerService2.this.handleCommandIntent(intent);
        }
    };
    /**
     * Set by the error listener and cleared in onPrepared. onCompletion checks it so that a track
     * that failed is not rewound and its saved position is not reset.
     */
    private boolean isError = false;
    /**
     * Passed to start() after preparing. Every user command clears it, and startMedia clears it
     * again after each start.
     */
    private boolean isAutoPlay = false;
    private long playStartTime = 0;
    private long playEndTime = 0;
    private String pageName;
    private String isBuy;
    private int is_today_study;
    private boolean allFinish = false;
    private String currAudioKey;

    private static final String ID = "com.nj.baijiayun.module_common.media_player.service.PlayerService2";
    private static final String NAME = "YOUSHIONE";
    private NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The handlers must exist before registerReceiver below, because a broadcast may arrive as
        // soon as the receiver is registered.
        ht = new HandlerThread("music_progress");
        ht.start();
        progressHandle = new Handler(ht.getLooper());

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                updateProgress(progressRunnable);
            }
        };

        playHandler = new Handler(ht.getLooper());
        playRunnable = new Runnable() {
            @Override
            public void run() {
                playNewOne();
            }
        };

        showNotificationht = new HandlerThread("show_notification");
        showNotificationht.start();
        showNotificationHandler = new Handler(showNotificationht.getLooper());
        showNotificationRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    showNotificationNew();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashHelper.respData(e);
                }
            }
        };

        // Only these actions reach the receiver. PAUSE, PLAY, CHANGE_SPEED, INITTIME, UPDATETIME
        // and STARTSHUTDOWN arrive only as start commands.
        IntentFilter commandFilter = new IntentFilter();
        commandFilter.addAction(SEEKTO_PROGESS);
        commandFilter.addAction(NOTIFICATION_PLAY_MUSIC);
        commandFilter.addAction(NOTIFICATION_PAUSE_MUSIC);
        commandFilter.addAction(GO_15S);
        commandFilter.addAction(BACK_15S);
        commandFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        commandFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        commandFilter.addAction(Intent.ACTION_SCREEN_OFF);
        commandFilter.addAction(Intent.ACTION_SCREEN_ON);
        commandFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mIntentReceiver, commandFilter);

        Intent shutDowm = new Intent(this, PlayerService2.class);
        shutDowm.setAction(SHUTDOWN);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMediaButtonReceiverComponent = new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());
        // Lets hardware media buttons reach MediaButtonReceiver while this service exists.
        // onDestroy unregisters it.
        audioManager.registerMediaButtonEventReceiver(mMediaButtonReceiverComponent);
        audioListener = new OtherAudioListener(this);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Reschedules itself only while the player is playing, so the loop ends on its own after a
     * pause or completion. startMedia posts it again on each start. Ten seconds of playback give
     * ten ticks.
     */
    private void updateProgress(Runnable runnable) {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                sendCurrent();
                progressHandle.postDelayed(runnable, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.respData(e);
        }
    }

    /**
     * Despite the variable's name, getCurrentPosition returns the playback position in
     * milliseconds. It is saved per course and chapter so the next play of that chapter resumes
     * there, and it is also posted as a type-1 status event.
     */
    private void sendCurrent() {
        if (null == mediaPlayer)
            return;
        int duration = mediaPlayer.getCurrentPosition();
        // Between a play request and startMedia, the current entry and the player's position may
        // not match, so nothing is saved or posted.
        if (!isPrepare) {
            PlayBean currentPlayBean = PlayList.getCurrentPlayBean();
            SPUtils.setAudioRecord(currentPlayBean.getCourseId(), currentPlayBean.getChapterId(), duration);
            EventBus.getDefault().post(new MusicStatusEvent(1, duration));
        }
    }

    /**
     * Calls startForeground on every start command, before the intent is even read. A failure
     * while building the notification is only logged, and the command is still handled.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        Log.d(TAG, "onStartCommand Got new intent " + intent + ", startId = " + startId);
        try {
            beginNotification(tmp_bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onStartCommand()" + e.toString());
        }


        // A null intent comes from the system restarting a sticky service. The service stays
        // sticky and does nothing else.
        if (intent == null) return START_STICKY;
        String action = intent.getAction();
        // Stop commands return START_NOT_STICKY so the system does not recreate the service after
        // it is killed.
        if (SHUTDOWN.equals(action) || STOP.equals(action)) {
            releaseServiceAndStop();
            return START_NOT_STICKY;
        } else {
            handleCommandIntent(intent);
        }

        return START_STICKY;
    }

    /**
     * Abandons focus and pauses first, so that updateTime records the position where playback
     * actually stopped. It then posts the stopped events and removes the foreground notification.
     */
    private void releaseServiceAndStop() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioListener);
        }
        if (mediaPlayer != null) {
            pauseAndSaveTime();
        }
        progressHandle.removeCallbacksAndMessages(null);
        EventBus.getDefault().post(new MusicStatusEvent(4));
        EventBus.getDefault().post(new PlayerAnimEvent(3));
        playStatus = "stop";
        updateTime();
        cancelNotification();
    }

    /**
     * A single switch handles commands from both entry points. Unknown actions fall through and do
     * nothing.
     */
    private void handleCommandIntent(Intent intent) {
        String action = intent.getAction();
        switch (action) {
            // Works as a toggle: it resumes when paused and pauses when playing. isPrepare is
            // raised before start so a second toggle is ignored until startMedia clears it.
            case PAUSE:
                isAutoPlay = false;
                if (mediaPlayer != null && !isPrepare) {
                    if (!mediaPlayer.isPlaying()) {
                        isPrepare = true;
                        start(false);
                        sensors("play");
                    } else {
                        pause(true, true);
                        sensors("pause");
                    }
                }
                break;
            // This is the notification's play button. It uses the same toggle as PAUSE, so one
            // button both pauses and resumes.
            case NOTIFICATION_PLAY_MUSIC:
                isAutoPlay = false;
                if (mediaPlayer != null && !isPrepare) {
                    if (!mediaPlayer.isPlaying()) {
                        isPrepare = true;
                        start(false);
                        sensors("play");
                    } else {
                        pause(true, true);
                        sensors("pause");
                    }
                }
                break;
            // This is the notification's stop button, bound in getNotifyRemoteView. It stops
            // playback fully instead of pausing.
            case NOTIFICATION_PAUSE_MUSIC:
                releaseServiceAndStop();
                break;
            // Debounces the request: any pending request is dropped and a new one is scheduled 500
            // ms later. For example, three PLAY commands 100 ms apart lead to a single playNewOne,
            // 500 ms after the last one.
            case PLAY:
                isAutoPlay = false;
                playHandler.removeCallbacksAndMessages(null);
                playHandler.postDelayed(playRunnable, 500);

                break;
            case UPDATETIME:
                updateTime();
                break;
            case INITTIME:
                initTime();
                break;
            // Only stores the value, or -1 when the extra is missing. Nothing in this class reads
            // shutDownType afterwards.
            case STARTSHUTDOWN:
                shutDownType = intent.getIntExtra(SHUT_DOWN_TIME, -1);
                break;
            case SEEKTO_PROGESS:
                // The position is in milliseconds. A missing extra gives -1, which is passed to
                // seekTo unchanged.
                int seekBarProgress = intent.getIntExtra(EXTRA_PROGRESS, -1);
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBarProgress);
                }
                break;
            case GO_15S:

                Log.e("szfdzf&&&", "GO_15S");
                if (mediaPlayer != null) {
                    // Example: position 50,000 ms in a 60,000 ms track gives 65,000. That is at
                    // least the duration, so go becomes 0.
                    int go = mediaPlayer.getCurrentPosition() + 15000;
                    // skipping past the end rewinds to the start and pauses
                    if (go >= mediaPlayer.getDuration()) {
                        go = 0;
                    }

                    mediaPlayer.seekTo(go);
                    // At 0 the saved record is also reset, so the next play of this chapter starts
                    // from the beginning and not from the old position.
                    if (go == 0) {
                        pause(true, false);
                        PlayBean currentPlayBean = PlayList.getCurrentPlayBean();
                        SPUtils.setAudioRecord(currentPlayBean.getCourseId(), currentPlayBean.getChapterId(), 0);
                    }
                    sendCurrent();
                }
                break;
            case BACK_15S:
                Log.e("szfdzf&&&", "BACK_15S");

                if (mediaPlayer != null) {
                    // Example: position 10,000 ms gives -5,000, which is clamped to 0. Position
                    // 40,000 ms gives 25,000.
                    int back = mediaPlayer.getCurrentPosition() - 15000;
                    if (back <= 0) {
                        back = 0;
                    }
                    mediaPlayer.seekTo(back);
                    sendCurrent();
                }
                break;
            case CHANGE_SPEED:
                // A missing extra means normal speed, 1.0.
                float speed = intent.getFloatExtra(SPEED_TYPE, 1.0f);
                changeSpeed(speed);
                break;
            case Intent.ACTION_HEADSET_PLUG:
                // In the ACTION_HEADSET_PLUG broadcast, state 0 means the headset was unplugged.
                // Playback pauses so the audio does not carry on through the speaker.
                int state = intent.getIntExtra("state", 0);
                if (state == 0) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        pause(true, true);
                    }
                }
                break;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the progress thread through playRunnable. isPrepare and the removal of pending ticks
     * stop the old track's position from being saved while the new one loads.
     */
    public void playNewOne() {
        Log.d(TAG, "playNewOne");
        isPrepare = true;
        EventBus.getDefault().post(new MusicStatusEvent(10));
        progressHandle.removeCallbacksAndMessages(null);
        playMusicAfterNet();
    }

    /**
     * Returns silently when there is no current entry or URL, so the player keeps its previous
     * state. Otherwise it copies the entry's tracking fields into timeBean before playing.
     */
    private void playMusicAfterNet() {
        if (PlayList.getCurrentPlayBean() == null || PlayList.getCurrentPlayBean().getUrl() == null) {
            isPrepare = false;
            return;
        }
        PlayBean currentPlayBean = PlayList.getCurrentPlayBean();
        is_today_study = currentPlayBean.getIs_today_study();
        pageName = currentPlayBean.getPageName();
        setData(currentPlayBean.getCourseId(), currentPlayBean.getCurrentCollectionId(), currentPlayBean.getChapterId(), is_today_study);
        play(PlayList.getCurrentPlayBean().getUrl(), isAutoPlay);
    }

    /**
     * Each call reuses the single player. reset() returns it to the idle state, which
     * setDataSource requires. Any exception during setup is reported to CrashHelper, and playback
     * does not start.
     */
    private void play(String url, boolean isAuto) {
        if (TextUtils.isEmpty(url)) {
            isPrepare = false;
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.reset();
            synchronized (this) {
                mediaPlayer.setDataSource(url);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    isError = false;
                    PlayBean currentPlayBean = PlayList.getCurrentPlayBean();
                    int current = (int) SPUtils.getAudioRecord(currentPlayBean.getCourseId(), currentPlayBean.getChapterId());
                    // Resumes from the saved position only if it lies inside the track. Example:
                    // saved 120,000 ms on a 90,000 ms track, so there is no seek and play starts
                    // at 0.
                    if (current < mediaPlayer.getDuration()) mediaPlayer.seekTo(current);
                    // The stored speed is applied again on every prepare, because reset() cleared
                    // the previous playback parameters.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        float speed = SPUtils.getSpeed(PlayerService2.this);
                        try {
                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashHelper.respData(e);
                        }
                    }
                    start(isAuto);
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    LogUtils.i(TAG + "onCompletion-", "onCompletion-->");
                    // The listening span is saved before the rewind, so the recorded end position
                    // is the end of the track.
                    updateTime();
                    if (null != player && !isError) {
                        progressHandle.removeCallbacksAndMessages(null);
                        try {

                            player.seekTo(0);
                            int duration = player.getCurrentPosition();
                            EventBus.getDefault().post(new MusicStatusEvent(1, duration));
                            // needUpdateTime is false here because updateTime already ran above;
                            // this avoids saving the span twice.
                            pause(true, false);
                            PlayBean currentPlayBean = PlayList.getCurrentPlayBean();
                            SPUtils.setAudioRecord(currentPlayBean.getCourseId(), currentPlayBean.getChapterId(), 0);

                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashHelper.respData(e);
                        }


                    }

                }
            });
            // Returning false makes MediaPlayer call the completion listener next. isError makes
            // that call skip the rewind and the reset of the saved position.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    LogUtils.i(TAG + "onError-", "mediaPlayer play setOnErrorListener: what = " + what + "; extra = " + extra);
                    CrashHelper.respData(new Exception("mediaPlayer play setOnErrorListener: what = " + what + "; extra = " + extra));
                    isError = true;
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.respData(e);
            isPrepare = false;
        }
    }

    /**
     * Delegates to startMedia. The second argument is not read there.
     */
    public void start(boolean isAutoPlay) {
        startMedia(isAutoPlay, true);
    }

    /**
     * If audio focus is refused, it clears isPrepare and returns with nothing else changed.
     * Otherwise it starts the player, marks the playing state, starts the one-second progress loop
     * and refreshes the notification.
     */
    public void startMedia(boolean isAutoPlay, boolean cached) {
        if (mediaPlayer == null) return;

        allFinish = false;
        int result = audioManager.requestAudioFocus(audioListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != result) {
            isPrepare = false;
            return;
        }

        // startStudyMedia reports timeBean as it stands. initTime then resets the bean and records
        // the current position and wall-clock time, in seconds, as the start of the new span.
        EventBus.getDefault().post(new PlayerAnimEvent(1));
        startStudyMedia();
        initTime();
        mediaPlayer.start();
        isPlaying = true;
        isPrepare = false;
        this.isAutoPlay = false;
        playStatus = "playing";
        EventBus.getDefault().post(new MusicStatusEvent(6));
        // The first progress tick comes one second after start, then updateProgress keeps the loop
        // going.
        progressHandle.postDelayed(progressRunnable, 1000);
        showNotificationHandler.removeCallbacksAndMessages(null);
        showNotificationHandler.post(showNotificationRunnable);
    }

    /**
     * updateStatus decides whether audio focus is given up. needUpdateTime is false when the
     * caller has already saved the span, or when nothing should be saved, as for the 15-second
     * skip or a speed change.
     */
    public void pause(boolean updateStatus, boolean needUpdateTime) {
        if (mediaPlayer == null) {
            return;
        }
        if (updateStatus) {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioListener);
            }
        }

        pauseAndSaveTime();
        if (needUpdateTime) {
            updateTime();
        }
        progressHandle.removeCallbacksAndMessages(null);
        EventBus.getDefault().post(new MusicStatusEvent(4));
        EventBus.getDefault().post(new PlayerAnimEvent(2));
        playStatus = "pause";

        // Any pending refresh is dropped, and the notification is rebuilt to show the paused icon.
        showNotificationHandler.removeCallbacksAndMessages(null);
        showNotificationHandler.post(showNotificationRunnable);
    }

    /**
     * Pauses only when the player is actually playing, so isPlaying is cleared only when a pause
     * really happened. Callers check that mediaPlayer is not null first.
     */
    public void pauseAndSaveTime() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
        }
    }

    /**
     * Asks the player directly, so the result can differ from the isPlaying field, which changes
     * only in startMedia and pauseAndSaveTime.
     */
    public static boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }


    /**
     * Only runs on Android M and later, where PlaybackParams exists. Any exception is reported to
     * CrashHelper.
     */
    private void changeSpeed(float speed) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        // While playing, speeds of 2 or more are capped at 1.85. For example, 2.0
                        // plays at 1.85 and 1.5 plays at 1.5. The paused branch below applies the
                        // value without the cap.
                        PlaybackParams p = mediaPlayer.getPlaybackParams();
                        p.setSpeed(speed >= 2 ? 1.85f : speed);
                        mediaPlayer.setPlaybackParams(p);
                    } else {
                        // setting playback params starts playback, so pause again
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                        pause(true, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashHelper.respData(e);
                }
            }
        }
    }

    /**
     * The business type written here is always 600. The ids identify which course and chapter the
     * span belongs to.
     */
    public void setData(int business_id, int collection_id, int chapter_id, int is_today_study) {
        timeBean.setBusiness_type(600).setBusiness_id(business_id).setCollectionId(collection_id).setChapter_id(chapter_id);
        this.is_today_study = is_today_study;
    }

    /**
     * Closes the current span: end time in seconds and the position in whole seconds (95,400 ms
     * becomes 95), then reports and saves it. initTime then opens a new span from the same
     * position, so the next save covers only new listening.
     */
    private void updateTime() {
        if (mediaPlayer == null) return;
        timeBean.setPlay_end_time(System.currentTimeMillis() / 1000);
        int total = mediaPlayer.getCurrentPosition();
        timeBean.setLearning_progress(total / 1000);
        endStudyMedia();
        LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_AUDIO, timeBean);
        initTime();
    }

    public void savePreTime() {
        // Saves only when a span has been started (start time above 0). It clears the bean
        // afterwards without opening a new span.
        if (timeBean.getPlay_start_time() > 0) {
            timeBean.setPlay_end_time(System.currentTimeMillis() / 1000);
            int total = mediaPlayer.getCurrentPosition();
            timeBean.setLearning_progress(total / 1000);
            endStudyMedia();
            LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_AUDIO, timeBean);
            timeBean.clear();
        }
    }

    /**
     * Positions are stored in whole seconds. Example: position 30,500 ms and duration 185,700 ms
     * give a start_progress of 30 and a total_progress of 185.
     */
    private void initTime() {
        timeBean.clear();
        int total = mediaPlayer.getCurrentPosition();
        int total2 = mediaPlayer.getDuration();
        timeBean.setStart_progress(total / 1000);
        timeBean.setPlay_start_time(System.currentTimeMillis() / 1000);
        timeBean.setTotal_progress(total2 / 1000);
    }

    /**
     * Reports a play or pause action together with the course ids and total length from timeBean.
     * It does nothing when there is no bean.
     */
    private void sensors(String action) {
        if (timeBean == null) return;
        DataAPI.getInstance().track("mediaAction", new AcquisitionData()
                .putPageName(pageName)
                .putActionName(action)
                .put("media_type", "audio")
                .put("media_time", timeBean.total_progress)
                .put("is_audition", 0)
                .put("business_type", String.valueOf(timeBean.business_type))
                .put("business_id", String.valueOf(timeBean.business_id))
                .put("collection_id", String.valueOf(timeBean.collection_id))
                .put("chapter_id", String.valueOf(timeBean.chapter_id))

        );
    }

    /**
     * Reports the start of a study span from timeBean's current values, together with
     * is_today_study.
     */
    private void startStudyMedia() {
        if (timeBean == null) return;
        DataAPI.getInstance().track("startStudyMedia", new AcquisitionData()
                .putPageName(pageName)
                .put("media_type", "audio")
                .put("media_time", timeBean.total_progress)
                .put("play_start_location_time", timeBean.start_progress)
                .put("is_audition", 0)
                .put("is_today_study", is_today_study)
                .put("business_type", String.valueOf(timeBean.business_type))
                .put("business_id", timeBean.business_id)
                .put("collection_id", String.valueOf(timeBean.collection_id))
                .put("chapter_id", timeBean.chapter_id)
        );
    }

    /**
     * Skips spans with no length. The reported study time is capped at 8000, so a time_length of
     * 9000 is sent as 8000.
     */
    private void endStudyMedia() {
        if (timeBean == null || timeBean.getTime_length() <= 0) return;
        DataAPI.getInstance().track("endStudyMedia", new AcquisitionData()
                .putPageName(pageName)
                .put("media_type", "audio")
                .put("media_time", timeBean.total_progress)
                .put("media_study_time", timeBean.time_length > 8000 ? 8000 : timeBean.time_length)
                .put("play_start_location_time", timeBean.start_progress)
                .put("play_end_location_time", timeBean.learning_progress)
                .put("is_audition", 0)
                .put("is_today_study", is_today_study)
                .put("business_type", String.valueOf(timeBean.business_type))
                .put("business_id", timeBean.business_id)
                .put("collection_id", String.valueOf(timeBean.collection_id))
                .put("chapter_id", timeBean.chapter_id)
        );
    }

    /**
     * When the entry's media_time parses to 30 seconds or less, the player's own duration is used
     * instead. Example: media_time parses to 20 and the duration is 240,000 ms, so 240 seconds is
     * formatted.
     */
    private String getTime() {
        String time = PlayList.getCurrentMedia().media_time;
        int seconds = TimeUtils.getMaxlength(time);
        if (seconds <= 30) {
            seconds = mediaPlayer.getDuration() / 1000;
        }
        // A negative count returns the raw media_time string unformatted.
        if (seconds >= 0) {
            return TimeUtils.formatTime(seconds * 1000);
        }
        return time;
    }

    /**
     * Ticks are stopped and the span is saved before release, because updateTime reads the
     * player's position. Afterwards the static player is set to null, so a later play creates a
     * new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.e("szfdzf&&&", "PlayerService2" + "----onDestroy");
        progressHandle.removeCallbacksAndMessages(null);
        playHandler.removeCallbacksAndMessages(null);
        cancelNotification();
        updateTime();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioListener);
            audioManager.unregisterMediaButtonEventReceiver(mMediaButtonReceiverComponent);
        }
        unregisterReceiver(mIntentReceiver);
        ht.quit();
        showNotificationht.quit();
    }

    /**
     * stopForeground(true) drops the foreground state together with its notification. The explicit
     * cancel by the same id removes it as well.
     */
    private void cancelNotification() {
        stopForeground(true);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(mNotificationId);
        }
    }

    /**
     * Runs on the show_notification thread, and returns without building anything when there is no
     * entry or no player. Glide is started on the UI thread, and the notification is built in
     * Glide's callback.
     */
    public synchronized void showNotificationNew() {
        if (PlayList.getCurrentPlayBean() == null || mediaPlayer == null) {
            return;
        }
        ThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                try {
                    int w = getResources().getDimensionPixelOffset(R.dimen.x148);
                    int h = getResources().getDimensionPixelOffset(R.dimen.x208);
                    // The cover is scaled to the two dimension resources and given rounded corners
                    // of 10 pixels before it is used as the notification image.
                    Glide.with(PlayerService2.this)
                            .asBitmap()
                            .load(PlayList.getCurrentPlayBean().getBookCover())
                            .override(w, h)
                            .transform(new RoundedCorners(10))

                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The bitmap is cached so that notifications built later by
                                    // onStartCommand keep showing the cover.
                                    tmp_bitmap = resource;
                                    beginNotification(resource);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // If the cover fails to load, the notification is still
                                    // posted, with the default cover drawn by getNotifyRemoteView.
                                    beginNotification(null);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Tapping the notification opens the activity that ARouter resolves for the route. The extras
     * tell it which course and chapter to show.
     */
    public void beginNotification(Bitmap bitmap) {
        RemoteViews remoteView = getNotifyRemoteView(bitmap);
        Intent intentNext = null;
        Postcard build = ARouter.getInstance().build("/course/my_learned_detail");
        LogisticsCenter.completion(build);
        Class<?> destination = build.getDestination();
        intentNext = new Intent(getApplicationContext(), destination);

        intentNext.putExtra("piwik", true);
        if (PlayList.getCurrentPlayBean() != null) {
            PlayBean currentPlayBean = PlayList.getCurrentPlayBean();
            intentNext.putExtra("courseType", currentPlayBean.getCourseType());
            intentNext.putExtra("courseId", currentPlayBean.getCourseId());
            intentNext.putExtra("chapterId", currentPlayBean.getChapterId());
            intentNext.putExtra("isClose", false);

        }

        // With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused and its extras
        // are replaced on each rebuild. A tap therefore always opens the latest entry.
        intentNext.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Context userDefinedClickContext = getApplicationContext();
        PushAutoTrackHelper.hookIntentGetActivity(userDefinedClickContext, 0, intentNext, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pIntentNext = PendingIntent.getActivity(userDefinedClickContext, 0, intentNext, PendingIntent.FLAG_UPDATE_CURRENT
        );
        PushAutoTrackHelper.hookPendingIntentGetActivity(pIntentNext, userDefinedClickContext, 0, intentNext, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder builder = getNotifyBuild();
        // The second build() below produces the notification that is actually posted, from the
        // same builder configured here.
        Notification notification = builder.setContent(remoteView).setContentIntent(pIntentNext).setWhen(System.currentTimeMillis()).setTicker("正在阅读").setPriority(0).setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).build();
        notification = builder.build();
        // Assigning the flags replaces any flags the builder set, leaving only the ongoing flag.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The expanded view uses the same layout as the collapsed one, so both show the same
        // controls.
        notification.bigContentView = remoteView;
        // Calling startForeground again with the same id updates the visible notification in
        // place.
        startForeground(mNotificationId, notification);
    }

    /**
     * On Android O and later a channel is required. It is created again on every call, and
     * creating a channel that already exists with the same id does not make a duplicate.
     */
    private NotificationCompat.Builder getNotifyBuild() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ID,
                    NAME, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, ID);
        } else {
            // Below O, the channel id is not used, so passing null is accepted.
            builder = new NotificationCompat.Builder(this, (String) null);
        }
        return builder;
    }

    /**
     * All four broadcasts use request code 0 but different actions, so each PendingIntent is
     * distinct and each reaches mIntentReceiver with its own action.
     */
    private RemoteViews getNotifyRemoteView(Bitmap head) {
        // Despite the variable name, this intent carries the stop action and is bound to the stop
        // button below.
        Intent PREVIOUS_MUSIC = new Intent(NOTIFICATION_PAUSE_MUSIC);
        PushAutoTrackHelper.hookIntentGetBroadcast(this, 0, PREVIOUS_MUSIC, 0);
        PendingIntent pre = PendingIntent.getBroadcast(this, 0, PREVIOUS_MUSIC, 0);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pre, this, 0, PREVIOUS_MUSIC, 0);
        Intent PLAY_MUSIC = new Intent(NOTIFICATION_PLAY_MUSIC);
        PushAutoTrackHelper.hookIntentGetBroadcast(this, 0, PLAY_MUSIC, 0);
        PendingIntent play = PendingIntent.getBroadcast(this, 0, PLAY_MUSIC, 0);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(play, this, 0, PLAY_MUSIC, 0);
        Intent go15s = new Intent(GO_15S);
        PushAutoTrackHelper.hookIntentGetBroadcast(this, 0, go15s, 0);
        PendingIntent next_15s = PendingIntent.getBroadcast(this, 0, go15s, 0);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(next_15s, this, 0, go15s, 0);
        Intent back15s = new Intent(BACK_15S);
        PushAutoTrackHelper.hookIntentGetBroadcast(this, 0, back15s, 0);
        PendingIntent previous_15s = PendingIntent.getBroadcast(this, 0, back15s, 0);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(previous_15s, this, 0, back15s, 0);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout_big);

        // A missing or recycled bitmap cannot be drawn, so the default cover is used instead.
        if (head == null || head.isRecycled()) {
            remoteViews.setImageViewResource(R.id.iv_imageIcon, R.drawable.bookcover_default);
        } else {
            remoteViews.setImageViewBitmap(R.id.iv_imageIcon, head);
        }
        // The icon reflects the player's state at the moment the notification is built, which is
        // why pause and startMedia rebuild the notification.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            remoteViews.setImageViewResource(R.id.iv_player, R.drawable.play2_v2);
        } else {
            remoteViews.setImageViewResource(R.id.iv_player, R.drawable.suspend_v2);
        }
        remoteViews.setOnClickPendingIntent(R.id.iv_player, play);
        remoteViews.setOnClickPendingIntent(R.id.iv_stop, pre);

        // With no current entry the title is blank instead of failing.
        if (PlayList.getCurrentPlayBean() == null) {
            remoteViews.setTextViewText(R.id.tv_media_name, "");
        } else {
            remoteViews.setTextViewText(R.id.tv_media_name, PlayList.getCurrentPlayBean().getTitle());
        }
        // The skip buttons send GO_15S and BACK_15S, which move the position 15 seconds forward or
        // back.
        remoteViews.setOnClickPendingIntent(R.id.iv_player_next, next_15s);
        remoteViews.setOnClickPendingIntent(R.id.iv_player_previous, previous_15s);
        return remoteViews;
    }



}
