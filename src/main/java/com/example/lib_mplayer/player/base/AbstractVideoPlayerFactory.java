/*
 * Base of a concrete player (such as AliyunVideoPlayer): it keeps the play source, the play state
 * number the subclass moves and the listeners the subclass calls, and declares the player
 * operations that VideoPlayer hands on.
 */
package com.example.lib_mplayer.player.base;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * S is the kind of play source the player accepts, and M is what getMediaInfo returns. Subclasses
 * implement the operations and call the protected listeners.
 */
public abstract class AbstractVideoPlayerFactory<S extends BasePlaySource, M> {
    /**
     * The base class never reads or writes this. getPlayState is abstract, so each subclass
     * decides what the state numbers are and when they change.
     */
    protected int playerState;
    /**
     * Private, so subclasses reach the source only through getPlaySource.
     */
    private S playSource;

    /**
     * Each listener slot holds one listener, and a second set replaces the first. Every slot is
     * null until it is set, so a subclass has to check before calling it.
     */
    protected IPlayerListener.onStartedListener onStartedListener;
    protected IPlayerListener.onPausedListener onPausedListener;
    protected IPlayerListener.onCompletionListener completionListener;
    protected IPlayerListener.onErrorListener errorListener;
    protected IPlayerListener.onPreParedListener preParedListener;
    protected IPlayerListener.onAutoPlayListener autoPlayListener;
    protected IPlayerListener.onLoadingListener loadingListener;
    /**
     * VideoPlayer's constructor fills this slot with its own position cache.
     */
    protected IPlayerListener.onCurrentPositionListener currentPositionListener;
    protected IPlayerListener.onLoopPlayListener loopPlayListener;
    protected IPlayerListener.onChangeVODListener onChangeVODListener;
    protected IPlayerListener.onSnapShotListener onSnapShotListener;
    protected IPlayerListener.onSeiDataListener onSeiDataListener;

    /**
     * This is null until setPlaySource has been called.
     */
    public S getPlaySource() {
        return playSource;
    }

    /**
     * This only stores the source; nothing here loads or plays it.
     */
    public void setPlaySource(S playSource) {
        this.playSource = playSource;
    }

    public void setOnStartedListener(IPlayerListener.onStartedListener listener) {
        onStartedListener = listener;
    }

    public void setOnPausedListener(IPlayerListener.onPausedListener listener) {
        onPausedListener = listener;
    }

    public void setCompletionListener(IPlayerListener.onCompletionListener listener) {
        completionListener = listener;
    }

    public void setErrorListener(IPlayerListener.onErrorListener listener) {
        errorListener = listener;
    }

    public void setPreParedListener(IPlayerListener.onPreParedListener listener) {
        preParedListener = listener;
    }

    public void setAutoPlayListener(IPlayerListener.onAutoPlayListener listener) {
        autoPlayListener = listener;
    }

    public void setLoadingListener(IPlayerListener.onLoadingListener listener) {
        loadingListener = listener;
    }

    public void setCurrentPositionListener(IPlayerListener.onCurrentPositionListener listener) {
        currentPositionListener = listener;
    }

    public void setLoopPlayListener(IPlayerListener.onLoopPlayListener listener) {
        loopPlayListener = listener;
    }

    public void setOnChangeVODListener(IPlayerListener.onChangeVODListener listener) {
        onChangeVODListener = listener;
    }

    public void setOnSnapShotListener(IPlayerListener.onSnapShotListener listener) {
        onSnapShotListener = listener;
    }

    public void setOnSeiDataListener(IPlayerListener.onSeiDataListener listener) {
        onSeiDataListener = listener;
    }

    /**
     * VideoPlayer hands on no init call, so this stays with the code that builds the factory.
     */
    public abstract void init(Context context);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    /**
     * The position is in the same milliseconds as the position ticks.
     */
    public abstract void seekTo(long position);

    public abstract void reset();

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract M getMediaInfo();

    public abstract void setLoop(boolean loop);

    /**
     * VideoPlayer does not hand this on, nor getVolume.
     */
    public abstract void setAutoPlay(boolean auto);

    public abstract void setVolume(float volume);

    public abstract float getVolume();

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract long getDuration();

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void redraw();

    /**
     * The state number comes from the subclass; see playerState.
     */
    public abstract int getPlayState();

    public abstract void snapshot();

    /**
     * The kind of quality value is up to the subclass; getQuality returns the same kind.
     */
    public abstract void setQuality(Object quality);

    public abstract Object getQuality();
}
