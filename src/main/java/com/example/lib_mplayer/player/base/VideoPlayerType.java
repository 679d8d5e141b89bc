/*
 * Integer codes passed to VideoPlayerHelper to choose a player factory.
 */
package com.example.lib_mplayer.player.base;

public @interface VideoPlayerType {
    int AliPlayer = 1;
    int AliLivePlayer = 2;
}
