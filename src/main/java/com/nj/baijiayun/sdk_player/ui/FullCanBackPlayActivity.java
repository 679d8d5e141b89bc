/*
 * Shows a full-screen page that plays through the player held by BjyBackGroupService rather than
 * creating its own. onCreate binds that player to the view, then either loads a local file when
 * the intent carries a non-empty "videoPath" or restarts playback of the player's current video.
 * Component events -80006 and -80007 and the back key all end in closePage. closePage pauses only
 * local-file playback before finishing, so otherwise the shared player is left unpaused.
 */
package com.nj.baijiayun.sdk_player.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiahulian.common.utils.StringUtils;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.nj.baijiayun.sdk_player.R;
import com.nj.baijiayun.sdk_player.service.BjyBackGroupService;
import com.nj.baijiayun.sdk_player.utils.VideoHelper;
import com.nj.baijiayun.sdk_player.widget.NjBjyVideoView;

/**
 * 全屏可返回播放页
 */
public class FullCanBackPlayActivity extends AppCompatActivity {
    private NjBjyVideoView mPlvVideo;
    private boolean mLastIsPlayStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_can_back_play);
        mPlvVideo = findViewById(R.id.plv_video);
        videoPath = getIntent().getStringExtra("videoPath");
        IBJYVideoPlayer player = BjyBackGroupService.getMediaPlayer(this);
        //注册监听事件
        registerListener();
        // The listener is set before the player is attached and before the event below is
        // dispatched.
        mPlvVideo.initPlayer(player);
        VideoHelper.resetRenderTypeTexture(mPlvVideo);
        //videoPath 非空，说明是播放本地
        if (!StringUtils.isEmpty(videoPath)) {
            //播放本地
            player.setupLocalVideoWithFilePath(videoPath);
        } else {
            if (!player.isPlaying()) {
                player.play();
            } else {
                // When the player is already playing, it is paused and played again rather than
                // left alone; an idle player only gets play.
                player.pause();
                player.play();
            }
            // videoPath is empty in this branch, so this check always passes and the size comes
            // from the current video info.
            if (!isPlayLocalPathVideo()) {
                mPlvVideo.updateVideoSize(VideoHelper.getCurrentPlayVideoInfo());
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("bool_data", true);
            mPlvVideo.getComponentContainer().dispatchCustomEvent(
                    -80006, bundle);
        }
    }

    private String videoPath;

    public boolean isPlayLocalPathVideo() {
        return !StringUtils.isEmpty(videoPath);
    }


    private void registerListener() {
        mPlvVideo.setComponentEventListener((code, bundle) -> {
            if (code == -80006) {
                closePage();
            } else if (code == -80007) {
                closePage();
            }
        });
    }

    private void closePage() {
        // With no player attached, pausing is skipped but the page still finishes.
        if (mPlvVideo.getPlayer() != null) {
            if (isPlayLocalPathVideo()) {
                mPlvVideo.getPlayer().pause();
            }
        }
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        closePage();
    }
}
