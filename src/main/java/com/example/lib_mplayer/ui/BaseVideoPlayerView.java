/*
 * Base layout view that inflates a subclass's content, binds its child views, then attaches a
 * VideoPlayer and registers itself for every playback callback. The player comes either from a
 * caller-supplied factory or from the static shared player of PlayerService or LocalPlayerService,
 * chosen by a layout attribute. IPlayView commands are forwarded to that player and ignored while
 * none is attached. Subclasses supply the layout, the view lookup and the player setup through
 * three abstract hooks that every constructor runs in that order.
 */
package com.example.lib_mplayer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.example.lib_mplayer.R;
import com.example.lib_mplayer.player.VideoPlayer;
import com.example.lib_mplayer.player.base.AbstractVideoPlayerFactory;
import com.example.lib_mplayer.player.base.IPlayerListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onAutoPlayListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onChangeVODListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onCompletionListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onCurrentPositionListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onErrorListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onLoadingListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onLoopPlayListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onPausedListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onPreParedListener;
import com.example.lib_mplayer.player.base.IPlayerListener.onStartedListener;

public abstract class BaseVideoPlayerView extends RelativeLayout implements IPlayView, onErrorListener, onAutoPlayListener, onPreParedListener, onStartedListener, onPausedListener, onCompletionListener, onCurrentPositionListener, onLoadingListener, onChangeVODListener, onLoopPlayListener, IPlayerListener.onSnapShotListener {
    public Context context;
    public onStartedListener onStartedListener;
    public VideoPlayer videoPlayer;
    /**
     * Read from the vType XML attribute, default 0; 0 makes initVideoPlayer(int) take
     * PlayerService's player, any other value LocalPlayerService's. The one-argument constructor
     * never reads it, so views built in code always use PlayerService.
     */
    public int currType;
    /**
     * Set by the host through setOrientation; null until then.
     */
    public ChangeOrientation orientation;

    public VideoPlayer getVideoPlayer() {
        return this.videoPlayer;
    }

    public void setOrientation(final ChangeOrientation orientation) {
        this.orientation = orientation;
    }

    public BaseVideoPlayerView(final Context context) {
        super(context);
        init(context);
    }

    public BaseVideoPlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // currType must be read before init, because init runs the initVideoPlayer() hook, which
        // may call initVideoPlayer(int), and that method branches on it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.video_type);
        int attrCount = typedArray.getIndexCount();
        Log.e("vvvv", "size:" + attrCount);
        currType = typedArray.getInt(R.styleable.video_type_course_vType, 0);
        Log.e("vvvv", "currType:" + currType);
        typedArray.recycle();
        init(context);
    }

    public BaseVideoPlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.video_type);
        int attrCount = typedArray.getIndexCount();
        Log.e("vvvv", "size:" + attrCount);
        currType = typedArray.getInt(R.styleable.video_type_course_vType, 0);
        Log.e("vvvv", "currType:" + currType);
        typedArray.recycle();
        init(context);
    }

    /**
     * The layout must be inflated and attached to this view before findViewById can find children,
     * and the player hook runs after the views are bound. Because this runs inside the superclass
     * constructor, subclass fields with initializers are not yet assigned when the hooks run.
     */
    private void init(final Context context) {
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(this.getContentView(), this, true);
        this.findViewById();
        this.initVideoPlayer();
    }

    /**
     * A player that is already attached is kept and the factory is ignored; the listener
     * registrations below run on every call and point all callbacks at this view.
     */
    public void initVideoPlayer(final AbstractVideoPlayerFactory factory) {
        if (this.videoPlayer == null) {
            this.videoPlayer = new VideoPlayer(factory);
        }


        this.videoPlayer.setPreParedListener(this);
        this.videoPlayer.setOnStartedListener(this);
        this.videoPlayer.setOnPausedListener(this);
        this.videoPlayer.setCompletionListener(this);
        this.videoPlayer.setCurrentPositionListener(this);
        this.videoPlayer.setLoadingListener(this);
        this.videoPlayer.setAutoPlayListener(this);
        this.videoPlayer.setErrorListener(this);
        this.videoPlayer.setOnChangeVODListener(this);
        this.videoPlayer.setLoopPlayListener(this);
        this.videoPlayer.setOnSnapShotListener(this);
    }

    /**
     * Both services return a static instance shared by every view that asks, so videoType matters
     * only when the service first creates it; this view then registers itself on that shared
     * player.
     */
    public void initVideoPlayer(final int videoType) {
        if (this.videoPlayer == null) {
            this.videoPlayer = this.currType == 0 ? PlayerService.getMediaPlayer(this.context, videoType) : LocalPlayerService.getMediaPlayer(this.context, videoType);
        }
        this.videoPlayer.setPreParedListener(this);
        this.videoPlayer.setOnStartedListener(this);
        this.videoPlayer.setOnPausedListener(this);
        this.videoPlayer.setCompletionListener(this);
        this.videoPlayer.setCurrentPositionListener(this);
        this.videoPlayer.setLoadingListener(this);
        this.videoPlayer.setAutoPlayListener(this);
        this.videoPlayer.setErrorListener(this);
        this.videoPlayer.setOnChangeVODListener(this);
        this.videoPlayer.setLoopPlayListener(this);
        this.videoPlayer.setOnSnapShotListener(this);
    }

    protected abstract int getContentView();

    protected abstract void findViewById();

    protected abstract void initVideoPlayer();

    /**
     * Dropped without error while no player is attached.
     */
    @Override
    public void start() {
        if (this.videoPlayer != null) {
            this.videoPlayer.start();
        }
    }

    @Override
    public void seekTo(final long time) {
        if (this.videoPlayer != null) {
            this.videoPlayer.seekTo(time);
        }
    }

    @Override
    public void setVolume(final float volume) {
        if (this.videoPlayer != null) {
            this.videoPlayer.setVolume(volume);
        }
    }

    @Override
    public void setLoop(final boolean isLoop) {
        if (this.videoPlayer != null) {
            this.videoPlayer.setLoop(isLoop);
        }
    }

    @Override
    public void setSpeed(final float speed) {
        if (this.videoPlayer != null) {
            this.videoPlayer.setSpeed(speed);
        }
    }

    /**
     * Only logs; subclasses override it to react once the source is ready.
     */
    @Override
    public void onPrepared() {
        Log.e("szfdzf****","BaseVideoPlayerView"+"  onPrepared");
    }

    @Override
    public void onAutoPlay() {
    }

    @Override
    public void onLoopPlay() {
    }

    /**
     * The player's start callback goes to this view itself; the listener passed here is only
     * stored in the public field.
     */
    public void setOnStartedListener(final onStartedListener onStartedListener) {
        this.onStartedListener = onStartedListener;
    }

    /**
     * Implemented by the host so the view can request a landscape or portrait switch.
     */
    public interface ChangeOrientation {
        void changeLandscape();

        void changePortrait();
    }
}
