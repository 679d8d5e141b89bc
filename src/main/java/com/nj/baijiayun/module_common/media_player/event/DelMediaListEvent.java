/*
 * Holds no state, so only its type can carry meaning.
 */
package com.nj.baijiayun.module_common.media_player.event;

public class DelMediaListEvent {

}
