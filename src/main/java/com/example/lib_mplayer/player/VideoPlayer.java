/*
 * The player the views and services hold: it hands every call on to the factory it was built
 * with (an AliyunVideoPlayer from VideoPlayerHelper), and keeps the last position the factory
 * reported, which the services' 15-second skips start from.
 */
package com.example.lib_mplayer.player;

import android.view.SurfaceHolder;

import com.example.lib_mplayer.player.base.AbstractVideoPlayerFactory;
import com.example.lib_mplayer.player.base.BasePlaySource;
import com.example.lib_mplayer.player.base.IPlayerListener;

public class VideoPlayer {
    /**
     * The raw type erases the factory's source and media-info type arguments, so the calls below
     * are unchecked.
     */
    private final AbstractVideoPlayerFactory factory;
    private IPlayerListener.onCurrentPositionListener currentPositionListener;
    /**
     * The last known position. Factory ticks update it, seekTo sets it at once and reset sets it
     * to zero.
     */
    private long currentPosition;

    public VideoPlayer(AbstractVideoPlayerFactory factory) {
        this.factory = factory;
        // This takes the factory's only position-listener slot. If anything later set that slot on
        // the factory directly, this cached position would stop updating.
        factory.setCurrentPositionListener(position -> {
            currentPosition = position;
            // Until a listener is set, ticks only update the cache.
            if (currentPositionListener != null) {
                currentPositionListener.onCurrentPosition(position);
            }
        });
    }

    public void start() {
        factory.start();
    }

    public void pause() {
        factory.pause();
    }

    public void stop() {
        factory.stop();
    }

    public void reset() {
        // Zeroed before the factory resets, so getCurrentPosition reads 0 until the new source's
        // first tick.
        currentPosition = 0;
        factory.reset();
    }

    public void release() {
        factory.release();
    }

    /**
     * Storing the target at once lets seeks chain. For example, at 40000, seekTo(55000) followed
     * by a seek 15000 further reads 55000 and goes to 70000, even before the factory reports.
     */
    public void seekTo(long position) {
        currentPosition = position;
        factory.seekTo(position);
    }

    public long getCurrentPosition() {
        // This is the cached value, not a fresh query, so between ticks it lags the real position.
        return currentPosition;
    }

    /**
     * Unlike the position, this asks the factory every time.
     */
    public boolean isPlaying() {
        return factory.isPlaying();
    }

    public long getDuration() {
        return factory.getDuration();
    }

    public int getPlayState() {
        return factory.getPlayState();
    }

    public void setDisplay(SurfaceHolder holder) {
        factory.setDisplay(holder);
    }

    public void redraw() {
        factory.redraw();
    }

    public void snapshot() {
        factory.snapshot();
    }

    public void setSpeed(float speed) {
        factory.setSpeed(speed);
    }

    public float getSpeed() {
        return factory.getSpeed();
    }

    public void setVolume(float volume) {
        factory.setVolume(volume);
    }

    public void setLoop(boolean loop) {
        factory.setLoop(loop);
    }

    public void setQuality(Object quality) {
        factory.setQuality(quality);
    }

    public Object getQuality() {
        return factory.getQuality();
    }

    /**
     * The result is an Object because the factory's media-info type is erased here.
     */
    public Object getMediaInfo() {
        return factory.getMediaInfo();
    }

    public int getVideoWidth() {
        return factory.getVideoWidth();
    }

    public int getVideoHeight() {
        return factory.getVideoHeight();
    }

    public BasePlaySource getPlaySource() {
        return factory.getPlaySource();
    }

    /**
     * The source goes on unchecked, so it has to be of the kind the factory declares as its source
     * type, such as AliyunPlaySource for the Aliyun player.
     */
    @SuppressWarnings("unchecked")
    public void setPlaySource(BasePlaySource playSource) {
        factory.setPlaySource(playSource);
    }

    public void setPreParedListener(IPlayerListener.onPreParedListener listener) {
        factory.setPreParedListener(listener);
    }

    public void setOnStartedListener(IPlayerListener.onStartedListener listener) {
        factory.setOnStartedListener(listener);
    }

    public void setOnPausedListener(IPlayerListener.onPausedListener listener) {
        factory.setOnPausedListener(listener);
    }

    public void setCompletionListener(IPlayerListener.onCompletionListener listener) {
        factory.setCompletionListener(listener);
    }

    /**
     * This is kept here rather than handed on, because the factory's slot already feeds the
     * wrapper's own listener set in the constructor.
     */
    public void setCurrentPositionListener(IPlayerListener.onCurrentPositionListener listener) {
        currentPositionListener = listener;
    }

    public void setLoadingListener(IPlayerListener.onLoadingListener listener) {
        factory.setLoadingListener(listener);
    }

    public void setAutoPlayListener(IPlayerListener.onAutoPlayListener listener) {
        factory.setAutoPlayListener(listener);
    }

    public void setErrorListener(IPlayerListener.onErrorListener listener) {
        factory.setErrorListener(listener);
    }

    public void setOnChangeVODListener(IPlayerListener.onChangeVODListener listener) {
        factory.setOnChangeVODListener(listener);
    }

    public void setLoopPlayListener(IPlayerListener.onLoopPlayListener listener) {
        factory.setLoopPlayListener(listener);
    }

    public void setOnSnapShotListener(IPlayerListener.onSnapShotListener listener) {
        factory.setOnSnapShotListener(listener);
    }

    public void setOnSeiDataListener(IPlayerListener.onSeiDataListener listener) {
        factory.setOnSeiDataListener(listener);
    }
}
