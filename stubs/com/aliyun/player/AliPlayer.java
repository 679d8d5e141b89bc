/*
 * Stand-in for the Aliyun VOD player (com.aliyun.player.AliPlayer), a native player that no
 * registry serves. It decodes and draws nothing; it runs the player's life on a Handler clock on
 * the main looper: prepare reads the source on a worker thread (MediaLocator: a local file, an
 * http(s) address or a video id at the stand-in VOD service; the length in bytes is the duration
 * in milliseconds), then reports prepared with tracks "LD", "SD" and "HD"; start plays, and every
 * second of play (scaled by the speed) reports the position as CurrentPosition info until the end,
 * where it loops or completes. Seek, pause, stop, reset, track choice, volume and speed act on that
 * clock; the picture is blank and as large as the display (the screen while the display tells
 * no size), and a snapshot is such a bitmap. State numbers: 0 idle, 1 preparing,
 * 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error.
 */
package com.aliyun.player;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.MediaLocator;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.io.IOException;

public class AliPlayer implements IPlayer {
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private String address;
    private MediaInfo mediaInfo;
    private TrackInfo currentTrack;
    private long duration;
    private long position;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private boolean loop;
    private boolean autoPlay;
    private float speed = 1f;
    private float volume = 1f;
    private SurfaceHolder display;
    /** Counts prepares and resets, so that a prepare which a later call outran reports nothing. */
    private int generation;

    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnTrackChangedListener onTrackChangedListener;
    private OnStateChangedListener onStateChangedListener;
    private OnSnapShotListener onSnapShotListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(duration, position + (long) (TICK_MS * speed));
            info(InfoCode.CurrentPosition, position);
            if (position < duration) {
                handler.postDelayed(this, TICK_MS);
            } else if (loop) {
                position = 0;
                info(InfoCode.LoopingStart, 0);
                handler.postDelayed(this, TICK_MS);
            } else {
                playing = false;
                state(6);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        }
    };

    AliPlayer() {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDataSource(UrlSource source) {
        address = source.getUri();
    }

    public void setDataSource(VidSts source) {
        address = MediaLocator.vodAddress(source.getVid());
    }

    public void prepare() {
        final int token = ++generation;
        final String target = address;
        state(1);
        new Thread(() -> {
            try {
                long length = MediaLocator.length(target);
                handler.post(() -> {
                    if (token == generation) {
                        onMediaRead(length);
                    }
                });
            } catch (IOException e) {
                handler.post(() -> {
                    if (token == generation) {
                        state(7);
                        if (onErrorListener != null) {
                            onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, e.getMessage(), target));
                        }
                    }
                });
            }
        }, "AliPlayer-prepare").start();
    }

    private void onMediaRead(long length) {
        duration = length;
        position = 0;
        mediaInfo = MediaLocator.mediaInfo(length);
        currentTrack = mediaInfo.getTrackInfos().get(0);
        prepared = true;
        rendered = false;
        state(2);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (autoPlay && !playing) {
            start();
            info(InfoCode.AutoPlayStart, 0);
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        state(3);
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        state(4);
    }

    public void stop() {
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
        state(5);
    }

    public void reset() {
        generation++;
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
        address = null;
        mediaInfo = null;
        currentTrack = null;
        duration = 0;
        position = 0;
        state(0);
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long positionMs, SeekMode mode) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(duration, positionMs));
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
            info(InfoCode.CurrentPosition, position);
        });
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void selectTrack(int index) {
        if (mediaInfo == null) {
            return;
        }
        for (TrackInfo track : mediaInfo.getTrackInfos()) {
            if (track.getIndex() == index) {
                currentTrack = track;
                handler.post(() -> {
                    if (onTrackChangedListener != null) {
                        onTrackChangedListener.onChangedSuccess(track);
                    }
                });
                return;
            }
        }
        handler.post(() -> {
            if (onTrackChangedListener != null) {
                onTrackChangedListener.onChangedFail(currentTrack,
                        new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no track " + index, null));
            }
        });
    }

    public TrackInfo currentTrack(TrackInfo.Type type) {
        return currentTrack;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    /** The stand-in has no frames to draw again. */
    public void redraw() {
    }

    /** The display's frame, or the screen's size while the display tells none. */
    private Rect frame() {
        Rect frame = display == null ? null : display.getSurfaceFrame();
        if (frame == null || frame.isEmpty()) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            frame = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        return frame;
    }

    public int getVideoWidth() {
        return frame().width();
    }

    public int getVideoHeight() {
        return frame().height();
    }

    public void snapshot() {
        final int width = getVideoWidth();
        final int height = getVideoHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        handler.post(() -> {
            if (onSnapShotListener != null) {
                onSnapShotListener.onSnapShot(bitmap, width, height);
            }
        });
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    private void state(int newState) {
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(code, value, null));
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /** The stand-in's picture size is the display's, and it reports no change of it. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** The stand-in reads its source whole in prepare, so it never waits for data while playing. */
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        onTrackChangedListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setOnSnapShotListener(OnSnapShotListener listener) {
        onSnapShotListener = listener;
    }

    /** The stand-in media carries no SEI data. */
    public void setOnSeiDataListener(OnSeiDataListener listener) {
    }
}
