/*
 * Carries a playing, paused or stopped code; the music bar switches its play button, close button
 * and visibility on it.
 */
package com.nj.baijiayun.module_common.media_player.event;

public class PlayerAnimEvent {
    public final static int Status_playing = 1;
    public final static int Status_pause = 2;
    public final static int Status_stop = 3;
    public int isPlaying;

    public PlayerAnimEvent(int isPlaying) {
        this.isPlaying = isPlaying;
    }
}
