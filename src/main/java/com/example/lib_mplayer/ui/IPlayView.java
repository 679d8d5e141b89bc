/*
 * Playback and orientation commands that a player view offers its host; BaseVideoPlayerView
 * forwards all but orientationChange to its VideoPlayer.
 */
package com.example.lib_mplayer.ui;

public interface IPlayView
{
    void start();
    
    void seekTo(final long p0);
    
    void setVolume(final float p0);
    
    void setLoop(final boolean p0);
    
    void setSpeed(final float p0);
    
    void orientationChange(final boolean p0);
}
