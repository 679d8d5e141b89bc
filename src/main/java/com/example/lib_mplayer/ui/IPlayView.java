/*
 * Playback and orientation commands that a player view offers its host; BaseVideoPlayerView
 * forwards all but orientationChange to its VideoPlayer.
 */
package com.example.lib_mplayer.ui;

public interface IPlayView
{
    void start();
    
    void seekTo(final long time);
    
    void setVolume(final float volume);
    
    void setLoop(final boolean isLoop);
    
    void setSpeed(final float speed);
    
    void orientationChange(final boolean toLandscape);
}
