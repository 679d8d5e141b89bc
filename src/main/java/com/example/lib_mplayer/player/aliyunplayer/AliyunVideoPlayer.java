/*
 * Wraps one AliPlayer instance behind the base factory's player interface. It creates and
 * configures the player once, turns start, pause, stop and seek calls into SDK calls, and forwards
 * SDK callbacks to the listeners inherited from the base class. The inherited integer playerState
 * records progress through playback. reset and release set it to 0, start moves 0 to 1 by
 * preparing the source, and onPrepared sets 2. start then toggles between 3 and 4, stop sets 5,
 * onCompletion sets 6 and onError sets 7. A play source must be set before the first start moves
 * past state 0.
 */
package com.example.lib_mplayer.player.aliyunplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.webkit.WebSettings;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.example.lib_mplayer.gesture.OtherAudioListener;
import com.example.lib_mplayer.player.base.AbstractVideoPlayerFactory;

/**
 * 阿里云播放器工厂类
 */
public class AliyunVideoPlayer extends AbstractVideoPlayerFactory<AliyunPlaySource, MediaInfo>
        implements IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener, IPlayer.OnPreparedListener,
        IPlayer.OnVideoSizeChangedListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnInfoListener, IPlayer.OnLoadingStatusListener,
        IPlayer.OnSeekCompleteListener, IPlayer.OnTrackChangedListener,
        IPlayer.OnStateChangedListener, IPlayer.OnSnapShotListener, IPlayer.OnSeiDataListener {

    /**
     * The SDK player. Almost every method null-checks it and returns early, so calls made before
     * init are ignored.
     */
    private AliPlayer aliyunVodPlayer;
    private AudioManager mAudioManager;
    /**
     * Kept as a field so pause can abandon the same focus request that init registered.
     */
    private OtherAudioListener otherAudioListener;

    /**
     * Calls init at once, so the SDK player exists as soon as the object is built.
     */
    public AliyunVideoPlayer(Context context) {
        Log.e("szfdzf------", "AliyunVideoPlayer: 构造方法()");
        init(context);
    }

    /**
     * 初始化阿里云播放器
     */
    @Override
    public void init(Context context) {
        Log.e("szfdzf------", "AliyunVideoPlayer: init()");
        // This guard makes init run only once; a later call with another context keeps the first
        // player and its configuration.
        if (null == aliyunVodPlayer) {
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context);
            /* 设置播放器相关配置 */
            PlayerConfig config = aliyunVodPlayer.getConfig();
            config.mReferrer = "https://android.app.example";
            // Uses the value escaped by getUserAgent, so the header holds only printable ASCII.
            config.mUserAgent = getUserAgent(context);
            config.mEnableSEI = true;//开启读取视频中sei数据
            // The config is read, edited and written back with setConfig, so the edited fields
            // reach the player.
            aliyunVodPlayer.setConfig(config);

            // This object is registered as every listener, so all SDK events pass through the
            // callbacks below before reaching the base-class listeners.
            aliyunVodPlayer.setOnCompletionListener(this);//播放完成
            aliyunVodPlayer.setOnErrorListener(this); //错误
            aliyunVodPlayer.setOnPreparedListener(this); //预装载
            aliyunVodPlayer.setOnVideoSizeChangedListener(this);//视频宽高
            aliyunVodPlayer.setOnRenderingStartListener(this);//第一帧
            aliyunVodPlayer.setOnInfoListener(this);//监听播放器注册的各类信息，包括不限于播放器的一般信息、当前播放百分比等
            aliyunVodPlayer.setOnLoadingStatusListener(this);//监听播放器加载状态
            aliyunVodPlayer.setOnSeekCompleteListener(this);//拖动完成
            aliyunVodPlayer.setOnTrackChangedListener(this);//码率监听（清晰度）
            aliyunVodPlayer.setOnStateChangedListener(this);//状态监听
            aliyunVodPlayer.setOnSnapShotListener(this);//截图
            aliyunVodPlayer.setOnSeiDataListener(this);//sei数据

            //请求音频焦点
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.getMode();
            otherAudioListener = new OtherAudioListener();
            // Focus is requested here, at creation; pause abandons it, and start requests it
            // again when playback begins.
            mAudioManager.requestAudioFocus(otherAudioListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * 单独获取user-agent
     */
    public String getUserAgent(Context context) {
        String userAgent = "";
        // On API 17 and above the WebView default agent is used; the JVM http.agent property is
        // used if that call throws or on older releases.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 开启播放
     */
    @Override
    public void start() {
        Log.e("szfdzf------", "AliyunVideoPlayer: start()");
        if (null == aliyunVodPlayer) {
            return;
        }
        // The second null check and the state transition run under the instance lock, so two
        // concurrent start calls cannot both prepare or both toggle.
        synchronized (AliyunVideoPlayer.this) {
            if (null == aliyunVodPlayer) {
                return;
            }

            // Playback begins from states 2, 4 and 6, which is a fresh prepare, a pause or a
            // finished video. In state 3 the same call pauses, so start works as a play/pause
            // toggle.
            if (playerState == 4 || playerState == 2 || playerState == 6) {
                //开始播放
                aliyunVodPlayer.start();
                mAudioManager.requestAudioFocus(otherAudioListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                playerState = 3;
                if (onStartedListener != null) {
                    onStartedListener.onStart();
                }
            } else if (playerState == 3) {
                aliyunVodPlayer.pause();
                playerState = 4;
                if (onPausedListener != null) {
                    onPausedListener.onPause();
                }
            } else if (playerState == 0) {
                // This branch runs only from state 0. With a null source nothing happens and the
                // state stays 0. A non-empty URL takes priority, and the VID with STS credentials
                // is used only when the URL is empty or null.
                if (getPlaySource() != null) {
                    if (!TextUtils.isEmpty(getPlaySource().getUrl())) {
                        UrlSource source = new UrlSource();
                        source.setUri(getPlaySource().getUrl());
                        aliyunVodPlayer.setDataSource(source);
                        aliyunVodPlayer.prepare();
                    } else {
                        VidSts vidSts = new VidSts();
                        vidSts.setVid(getPlaySource().getVid());
                        vidSts.setAccessKeyId(getPlaySource().getAkId());
                        vidSts.setAccessKeySecret(getPlaySource().getAkSecret());
                        vidSts.setSecurityToken(getPlaySource().getToken());
                        vidSts.setRegion(getPlaySource().getRegion());
                        aliyunVodPlayer.setDataSource(vidSts);
                        aliyunVodPlayer.prepare();
                    }
                    // Set as soon as prepare is issued. onPrepared later moves the state to 2, and
                    // from there another start call begins playback.
                    playerState = 1;
                }
            }
        }
    }

    @Override
    public void pause() {
        Log.e("szfdzf------", "AliyunVideoPlayer: pause()");
        if (null == aliyunVodPlayer) {
            return;
        }
        // Only a playing player (3) is paused; in any other state the player is left alone.
        if (playerState == 3) {
            aliyunVodPlayer.pause();
            playerState = 4;
            if (onPausedListener != null) {
                onPausedListener.onPause();
            }
        }
        // Focus is abandoned on every pause call, whatever the state was.
        mAudioManager.abandonAudioFocus(otherAudioListener);
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        Log.e("szfdzf------", "AliyunVideoPlayer: stop()");
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.stop();
        // start has no branch for state 5, so after stop a reset back to 0 is needed before start
        // will prepare again.
        playerState = 5;
    }

    /**
     * 播放拖动
     */
    @Override
    public void seekTo(long position) {
        Log.e("szfdzf------", "AliyunVideoPlayer: seekTo()");
        if (null == aliyunVodPlayer) {
            return;
        }
        // Accurate mode asks the SDK for the exact position rather than a nearby keyframe.
        aliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    /**
     * 重置
     */
    @Override
    public void reset() {
        Log.e("szfdzf------", "AliyunVideoPlayer: reset()");
        // The state is cleared before the null check, so the wrapper returns to 0 even when no
        // player exists.
        playerState = 0;
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.reset();
    }

    /**
     * 释放播放器
     */
    @Override
    public void release() {
        Log.e("szfdzf------", "AliyunVideoPlayer: release()");
        // The player field is cleared after release, so init's null check will create a new
        // player.
        playerState = 0;
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.release();
        aliyunVodPlayer = null;
        mAudioManager.abandonAudioFocus(otherAudioListener);
    }

    /**
     * 当前播放视频是否正在播放
     */
    @Override
    public boolean isPlaying() {
        Log.e("szfdzf------", "AliyunVideoPlayer: isPlaying():" + (playerState == 3));
        // Answered from playerState alone, not by asking the SDK.
        return playerState == 3;
    }

    /**
     * 获取视频宽度
     */
    @Override
    public int getVideoWidth() {
        // Returns 0 when there is no player; height, volume and duration use the same default.
        if (null != aliyunVodPlayer) {
            return aliyunVodPlayer.getVideoWidth();
        }
        return 0;
    }

    /**
     * 获取视频高度
     */
    @Override
    public int getVideoHeight() {
        if (null != aliyunVodPlayer) {
            return aliyunVodPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        Log.e("szfdzf------", "AliyunVideoPlayer: getMediaInfo()");
        return aliyunVodPlayer.getMediaInfo();
    }

    /**
     * 设置是否循环播放
     */
    @Override
    public void setLoop(boolean loop) {
        Log.e("szfdzf------", "AliyunVideoPlayer: setLoop()");
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.setLoop(loop);
    }

    /**
     * 设置是否自动播放
     */
    @Override
    public void setAutoPlay(boolean auto) {
        Log.e("szfdzf------", "AliyunVideoPlayer: setAutoPlay()");
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.setAutoPlay(auto);
    }

    /**
     * 设置音量
     */
    @Override
    public void setVolume(float volume) {
        Log.e("szfdzf------", "AliyunVideoPlayer: setVolume()");
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.setVolume(volume);
    }

    /**
     * 获取音量
     */
    @Override
    public float getVolume() {
        if (null != aliyunVodPlayer) {
            return aliyunVodPlayer.getVolume();
        }
        return 0;
    }

    /**
     * 设置播放速度
     */
    @Override
    public void setSpeed(float speed) {
        Log.e("szfdzf------", "AliyunVideoPlayer: setSpeed()");
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.setSpeed(speed);
    }

    /**
     * 获取播放速度
     */
    @Override
    public float getSpeed() {
        if (null != aliyunVodPlayer) {
            return aliyunVodPlayer.getSpeed();
        }
        // Defaults to 1, normal speed, when there is no player.
        return 1;
    }

    /**
     * 获取视频总时长
     *
     * @return 默认为0
     */
    @Override
    public long getDuration() {
        if (null != aliyunVodPlayer) {
            return aliyunVodPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 视频绘制相关，绑定SurfaceView
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
        Log.e("szfdzf------", "AliyunVideoPlayer: setDisplay()");
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.setDisplay(holder);
    }

    @Override
    public void redraw() {
        Log.e("szfdzf------", "AliyunVideoPlayer: redraw()");
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.redraw();
    }

    @Override
    public int getPlayState() {
        Log.e("szfdzf------", "AliyunVideoPlayer: getPlayState():" + playerState);
        return playerState;
    }

    @Override
    public void snapshot() {
        if (null == aliyunVodPlayer) {
            return;
        }
        aliyunVodPlayer.snapshot();
    }

    /**
     * 选择视频清晰度
     */
    @Override
    public void setQuality(Object t) {
        if (null == aliyunVodPlayer) {
            return;
        }
        try {
            // t must be an Integer; any other type throws ClassCastException, which is caught and
            // printed, so the selection quietly does nothing.
            aliyunVodPlayer.selectTrack((Integer) t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取视频清晰度
     */
    @Override
    public Object getQuality() {
        if (null != aliyunVodPlayer) {
            Log.e("szfdzf------", "AliyunVideoPlayer: getPlayState():" + playerState);
            // Returns the SDK's current VOD track object, or null when there is no player.
            return aliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);
        }
        return null;
    }

    @Override
    public void onCompletion() {
        Log.e("szfdzf------", "AliyunVideoPlayer: onCompletion()");
        // State 6 is one that start accepts, so calling start again plays once more without a new
        // prepare.
        playerState = 6;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        Log.e("szfdzf------", "AliyunVideoPlayer: onError()" + errorInfo.getCode() + "  " + errorInfo.getMsg() + "  " + errorInfo.getExtra());
        // start has no branch for state 7, so recovery needs reset to 0 followed by start.
        playerState = 7;
        if (errorListener != null) {
            errorListener.onError(errorInfo);
        }
    }

    @Override
    public void onPrepared() {
        Log.e("szfdzf------", "AliyunVideoPlayer: onPrepared()");
        // Reaching 2 is what lets the next start call begin playback.
        playerState = 2;
        if (preParedListener != null) {
            preParedListener.onPrepared();
        }
    }

    /**
     * 第一帧
     */
    @Override
    public void onRenderingStart() {
    }

    /**
     * 拖动完成
     */
    @Override
    public void onSeekComplete() {
    }

    /**
     * 视频宽高的监听事件,用于调整显示
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    /**
     * 播放器状态回调
     */
    @Override
    public void onInfo(InfoBean infoBean) {
        Log.e("szfdzf------", "AliyunVideoPlayer: onInfo()" + infoBean.toString() + "  code:" + infoBean.getCode() + "  " + infoBean.getExtraValue() + " " + infoBean.getExtraMsg());
        // Only the auto-play, buffered-position, current-position and looping codes reach
        // listeners; every other code is only logged.
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            //自动播放开始
            if (null != autoPlayListener) {
                autoPlayListener.onAutoPlay();
            }
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
        /*
            已缓冲位置。视频已缓冲的位置，单位毫秒。该值随着视频缓冲，不断循环上报。
            你可使用该消息实现播放过程中的缓冲条
         */
            if (null != loadingListener) {
                // The extra value is passed on unchanged as the buffered position.
                loadingListener.onLoading(infoBean.getExtraValue());
            }
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
        /*
            当前播放位置。视频当前的播放位置，单位毫秒。该值随着视频播放，不断循环上报。
            你可使用该消息实现播放过程中的进度条
         */
            if (null != currentPositionListener) {
                // The extra value is passed on unchanged as the playback position, and it fires
                // repeatedly while the video plays.
                currentPositionListener.onCurrentPosition(infoBean.getExtraValue());
            }
        } else if (infoBean.getCode() == InfoCode.LoopingStart) {
            //循环播放开始
            if (null != loopPlayListener) {
                // Fires each time looping playback restarts, which needs setLoop(true) to have
                // been passed to the SDK.
                loopPlayListener.onLoopPlay();
            }
        } else if (infoBean.getCode() == InfoCode.NetworkRetrySuccess) {
            //网络重试成功
        }
    }

    /**
     * 缓冲开始
     */
    @Override
    public void onLoadingBegin() {
    }

    /**
     * 缓冲结束
     */
    @Override
    public void onLoadingEnd() {
    }

    /**
     * 当前的缓冲进度
     */
    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
    }

    /**
     * 清晰度切换成功
     */
    @Override
    public void onChangedSuccess(TrackInfo trackInfo) {
        // Only VOD track changes reach onChangeVODListener; changes to any other track type are
        // dropped.
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            if (null != onChangeVODListener) {
                onChangeVODListener.onSuccess();
            }
        }
    }

    @Override
    public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        // Failures are filtered the same way, and the SDK's ErrorInfo is passed to the listener.
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            if (null != onChangeVODListener) {
                onChangeVODListener.onFailed(errorInfo);
            }
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // The SDK's own state is only logged; playerState is not updated from it.
        Log.e("AliyunVideoPlayer", "播放器状态改变事件:" + newState);
    }

    @Override
    public void onSnapShot(Bitmap bitmap, int i, int i1) {
        // The bitmap and its two ints are forwarded exactly as the SDK delivers them, after a
        // snapshot() call.
        if (null != onSnapShotListener) {
            onSnapShotListener.onSnapShot(bitmap, i, i1);
        }
    }

    @Override
    public void onSeiData(int type, byte[] data) {
        try {
            // The bytes are decoded with the platform default charset for logging only. Any
            // exception is caught, so the listener below still receives the raw array.
            Log.e("sei---", "type:" + type + "   data:" + new String(data));
            for (byte aByte : data) {
                Log.e("sei---", "aByte:" + aByte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != onSeiDataListener) {
            onSeiDataListener.onSeiData(type, data);
        }
    }
}
