/*
 * Immutable flag event that the music bar posts whenever it slides or switches between shown and
 * hidden.
 */
package com.nj.baijiayun.module_common.media_player.event;

public class MusicBarShowEvent {
    private boolean isShow;

    public MusicBarShowEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

}
