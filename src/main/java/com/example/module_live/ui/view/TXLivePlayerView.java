/*
 * Plays a live stream URL with TXLivePlayer into a TXCloudVideoView and switches the loading and
 * failure overlays according to player events. init inflates the layout and binds the views, then
 * creates the player. The player is configured with messages enabled and with render settings
 * taken from SuperPlayerGlobalConfig. start remembers the URL, so refresh, which the retry text
 * triggers, can stop the stream and play it again. onPlayEvent toggles the overlays and turns SEI
 * messages into text for an optional listener.
 */
package com.example.module_live.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.example.lib_mplayer.ui.IPlayView;
import com.example.module_live.R;
import com.example.module_live.ui.helper.OnSeiDataListener;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayerView extends RelativeLayout implements IPlayView, ITXLivePlayListener {

  private Context context;
  public TXLivePlayer videoPlayer;
  private TXCloudVideoView videoView;
  private LinearLayout ll_fail;
  private TextView tv_refresh;
  private String url;
  private LinearLayout ll_loading;

  public TXLivePlayerView(Context context) {
    super(context);
    init(context);
  }


  public TXLivePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TXLivePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private OnSeiDataListener onSeiDataListener;

  public void setPlayControlListener(PlayControlListener playControlListener) {
    this.playControlListener = playControlListener;
  }

  private PlayControlListener playControlListener;

  public void setOnSeiDataListener(OnSeiDataListener onSeiDataListener) {
    this.onSeiDataListener = onSeiDataListener;
  }

  private void init(Context context) {
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.live_tx_player_view, this, true);
    findViewById();
    initVideoPlayer();
  }

  private void findViewById() {
    videoView = findViewById(R.id.tx_player);
    ll_fail = findViewById(R.id.ll_fail);
    tv_refresh = findViewById(R.id.tv_refresh);
    ll_loading = findViewById(R.id.ll_loading);
    // A tap on the refresh text replays the stored URL and then reports the click to the analytics
    // helper.
    tv_refresh.setOnClickListener(v -> {
      refresh();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  private void initVideoPlayer() {
    // A new player is created on every init and bound to the cloud video view before it is
    // configured.
    videoPlayer = new TXLivePlayer(context);
    videoPlayer.setPlayerView(videoView);

    SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
    //其他参数
    TXLivePlayConfig tempTxLivePlayConfig = new TXLivePlayConfig();
    // Enables messages in the play config before the config is applied. The SEI branch of
    // onPlayEvent reads message bytes from the events.
    tempTxLivePlayConfig.setEnableMessage(true);
    videoPlayer.setConfig(tempTxLivePlayConfig);

    //view相关
    videoPlayer.setRenderMode(prefs.renderMode);
    // Render mode and hardware decoding come from the global config singleton, while rotation is
    // fixed here.
    videoPlayer.setRenderRotation(0);
    videoPlayer.setPlayListener(this);
    videoPlayer.enableHardwareDecode(prefs.enableHWAcceleration);
  }

  public void start(String url) {
    // The URL is saved so refresh can restart the same stream. The loading overlay stays until a
    // start or first-frame event hides it.
    this.url = url;
    ll_loading.setVisibility(VISIBLE);
    videoPlayer.startPlay(url, 0);
  }

  //刷新
  public void refresh() {
    Log.e("szfTAG","url:"+url);
    // Does nothing until start has stored a non-empty URL. Otherwise it swaps the failure overlay
    // for the loading overlay, stops the current playback and calls start again with the same URL.
    if (!TextUtils.isEmpty(url)) {
      ll_loading.setVisibility(VISIBLE);
      ll_fail.setVisibility(GONE);
      videoPlayer.stopPlay(true);
      start(url);
    }
  }

  //停止播放
  public void stopPlay() {
    if (videoPlayer != null) {
      // Stops only when the player reports that it is playing.
      if (videoPlayer.isPlaying()) {
        videoPlayer.stopPlay(true);
      }
    }
  }

  public void destroy() {
    if (videoPlayer != null) {
      // Stops playback and destroys the video view. videoPlayer itself stays non-null.
      videoPlayer.stopPlay(true);
      videoView.onDestroy();
    }
  }

  /**
   * The IPlayView controls are empty here. Playback is driven only through start(url), refresh,
   * stopPlay and destroy.
   */
  @Override
  public void start() {

  }

  @Override
  public void seekTo(long pos) {

  }

  @Override
  public void setVolume(float volume) {

  }

  @Override
  public void setLoop(boolean loop) {

  }

  @Override
  public void setSpeed(float speed) {

  }

  @Override
  public void orientationChange(boolean toLandscape) {

  }

  @Override
  public void onPlayEvent(int i, Bundle bundle) {
    Log.e("szfTAG", "event:" + i);
    // Both start events clear the failure and loading overlays and set elevation back to 0,
    // undoing the raise made on failure.
    if (i == 2004 || i == 2013) {
      //开始播放,隐藏loading
      ll_fail.setVisibility(GONE);
      ll_loading.setVisibility(GONE);
      setElevation(0);
    } else if (i == 2003) {
      //收到首帧,隐藏loading
      ll_loading.setVisibility(GONE);
    } else if (i == 2007) {
      //开始缓冲，显示loading
      ll_loading.setVisibility(VISIBLE);
    } else if (i == -2301) {
      //失败，弹出错误窗
      ll_fail.setVisibility(VISIBLE);
      ll_loading.setVisibility(GONE);
      // Raises this view to 2dp elevation, so it draws above lower-elevation siblings while the
      // failure overlay is showing.
      setElevation(DensityUtil.dp2px(2));
    } else if (i == 2012) {
      //sei
      try {
        // Produces the same text format as LivePlayerView.onSeiData. Bytes {5, 0} under
        // "EVT_GET_MSG" become "{sei:[5, 0]}", and a missing array gives "{sei:null}". A null
        // bundle throws, is caught and printed, and nothing is forwarded.
        Bundle params = bundle;
        byte[] data = params.getByteArray("EVT_GET_MSG");
        StringBuffer sb = new StringBuffer("{");
        sb.append("sei:");
        if (data == null) sb.append("null");
        else {
          sb.append('[');
          for (int i1 = 0; i1 < data.length; ++i1) {
            sb.append(i1 == 0 ? "" : ", ").append(data[i1]);
          }
          sb.append(']');
        }
        sb.append('}');
        Log.e("szfTAG", sb.toString());
        if (onSeiDataListener != null)
          onSeiDataListener.onSeiData(sb.toString());
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void onNetStatus(Bundle bundle) {

  }

  /**
   * The callback type stored through setPlayControlListener, taking a flag to show or hide the
   * controls.
   */
  public interface PlayControlListener {
    void showControl(boolean isShow);
  }
}
