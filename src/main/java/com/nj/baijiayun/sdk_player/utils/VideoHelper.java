/*
 * Helpers of the background player's page: draw the video through a texture, and the size of the
 * video the shared player plays.
 */
package com.nj.baijiayun.sdk_player.utils;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.nj.baijiayun.sdk_player.service.BjyBackGroupService;
import com.nj.baijiayun.sdk_player.widget.NjBjyVideoView;

public class VideoHelper {

    public static void resetRenderTypeTexture(NjBjyVideoView videoView) {
        videoView.setRenderType(BJYVideoView.RENDER_TYPE_TEXTURE);
    }

    /**
     * Null while no player was created.
     */
    public static IBJYVideoPlayer.VideoInfo getCurrentPlayVideoInfo() {
        IBJYVideoPlayer player = BjyBackGroupService.getCurrentPlayer();
        return player == null ? null : player.getVideoInfo();
    }
}
