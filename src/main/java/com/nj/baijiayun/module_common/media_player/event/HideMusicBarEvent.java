/*
 * Empty event; the music bar's subscriber reacts by sliding out and hiding.
 */
package com.nj.baijiayun.module_common.media_player.event;

public class HideMusicBarEvent {
}
