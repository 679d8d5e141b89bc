/*
 * Declares no members, so it provides no behaviour at all.
 */
package com.nj.baijiayun.module_common.media_player.net;

public class MediaNetHelper {
}
