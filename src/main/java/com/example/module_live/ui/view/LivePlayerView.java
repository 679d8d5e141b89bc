/*
 * Wraps a VideoPlayer and a SurfaceView in one layout. init inflates the layout, finds the surface
 * and then builds the player, registering this view as every player listener, so the surface must
 * be found before initVideoPlayer adds its callback. Surface callbacks give the holder to the
 * player and redraw it. start(url) resets a player that is not idle before loading the new source.
 * destroy releases the player and nulls it. SEI bytes from the player are turned into text and
 * passed to an optional listener.
 */
package com.example.module_live.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.lib_mplayer.player.VideoPlayer;
import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.player.base.IPlayerListener;
import com.example.lib_mplayer.player.base.VideoPlayerHelper;
import com.example.lib_mplayer.ui.IPlayView;
import com.example.module_live.R;
import com.example.module_live.ui.helper.OnSeiDataListener;

public class LivePlayerView extends RelativeLayout implements IPlayView, IPlayerListener.onErrorListener
  , IPlayerListener.onAutoPlayListener, IPlayerListener.onPreParedListener, IPlayerListener.onStartedListener
  , IPlayerListener.onPausedListener, IPlayerListener.onCompletionListener
  , IPlayerListener.onCurrentPositionListener, IPlayerListener.onLoadingListener
  , IPlayerListener.onChangeVODListener, IPlayerListener.onLoopPlayListener, IPlayerListener.onSnapShotListener
  , IPlayerListener.onSeiDataListener {

  private Context context;
  /**
   * Null after destroy(). Every public control method checks it, and initVideoPlayer (reached
   * through init or resetView) is the only place that creates it.
   */
  public VideoPlayer videoPlayer;
  private SurfaceView surfaceView;
  private SurfaceHolder.Callback surfaceCallback;

  private OnSeiDataListener onSeiDataListener;

  public void setOnSeiDataListener(OnSeiDataListener onSeiDataListener) {
    this.onSeiDataListener = onSeiDataListener;
  }

  public LivePlayerView(Context context) {
    super(context);
    init(context);
  }


  public LivePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LivePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }



  private void init(Context context) {
    this.context = context;
    // attachToRoot is true, so the layout's children become children of this view and the
    // findViewById call below can reach the surface.
    LayoutInflater.from(context).inflate(R.layout.live_player_view, this, true);
    findViewById();
    initVideoPlayer();
  }

  private void findViewById() {
    surfaceView = findViewById(R.id.surface_view);
  }

  private void initVideoPlayer() {
    // A new player is created only when none exists. The listener registrations below run every
    // time initVideoPlayer runs.
    if (videoPlayer == null)
      videoPlayer = new VideoPlayer(VideoPlayerHelper.getVideoPlayerFactory(1, context));
    videoPlayer.setPreParedListener(this);
    videoPlayer.setOnStartedListener(this);
    videoPlayer.setOnPausedListener(this);
    videoPlayer.setCompletionListener(this);
    videoPlayer.setCurrentPositionListener(this);
    videoPlayer.setLoadingListener(this);
    videoPlayer.setAutoPlayListener(this);
    videoPlayer.setErrorListener(this);
    videoPlayer.setOnChangeVODListener(this);
    videoPlayer.setLoopPlayListener(this);
    videoPlayer.setOnSnapShotListener(this);
    videoPlayer.setOnSeiDataListener(this);
    // The callbacks read the videoPlayer field when the event fires, so a player recreated later
    // is the one that receives the surface.
    if (surfaceCallback != null)
      surfaceView.getHolder().removeCallback(surfaceCallback);
    surfaceView.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (videoPlayer != null) {
          // The display can only be bound once the surface exists, so this is where the player
          // gets its render target. redraw follows the binding here and every size change below.
          videoPlayer.setDisplay(holder);
          videoPlayer.redraw();
          Log.e("szfdzf", "videoPlayer.setDisplay(holder);");
        }
      }

      @Override
      public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (videoPlayer != null)
          videoPlayer.redraw();
      }

      @Override
      public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

      }
    });
  }

  /**
   * The source is built before the null check, so a destroyed player simply drops it.
   */
  public void start(String url) {
    AliyunPlaySource source = new AliyunPlaySource();
    source.setUrl(url);

    // After destroy() the player is null and start returns at once without playing. resetView must
    // run first to rebuild the player.
    if (videoPlayer == null)
      return;

    // 0 is the idle state
    if (videoPlayer.getPlayState() != 0) {
      videoPlayer.reset();
    }

    videoPlayer.setPlaySource(source);
    videoPlayer.start();
    // Runs after start. When the player exists, this only toggles the surface visibility.
    resetView();
  }

  public void resetView() {
    if (videoPlayer == null)
      initVideoPlayer();
    if (surfaceView != null) {
      // The GONE then VISIBLE pair always leaves the surface VISIBLE, whatever its state was
      // before.
      surfaceView.setVisibility(GONE);
      surfaceView.setVisibility(VISIBLE);

    }
  }

  @Override
  public void onPrepared() {
    // Starts playback once the player reports it is prepared. This comes on top of the start()
    // call made right after setPlaySource.
    videoPlayer.start();
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void onCompletion() {

  }

  @Override
  public void onCurrentPosition(long position) {

  }

  @Override
  public void onFailed(Object errorMsg) {

  }

  @Override
  public void onLoading(long percent) {

  }

  @Override
  public void onLoopPlay() {

  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onSnapShot(Bitmap bitmap, int width, int height) {

  }

  @Override
  public void onAutoPlay() {

  }

  @Override
  public void onError(Object msg) {

  }

  /**
   * The IPlayView controls forward to the player and do nothing while it is null.
   */
  @Override
  public void start() {
    if (videoPlayer != null)
      videoPlayer.start();
  }

  @Override
  public void seekTo(long pos) {
    if (videoPlayer != null)
      videoPlayer.seekTo(pos);
  }

  @Override
  public void setVolume(float volume) {
    if (videoPlayer != null)
      videoPlayer.setVolume(volume);
  }

  @Override
  public void setLoop(boolean loop) {
    if (videoPlayer != null)
      videoPlayer.setLoop(loop);
  }

  @Override
  public void setSpeed(float speed) {
    if (videoPlayer != null)
      videoPlayer.setSpeed(speed);
  }

  @Override
  public void orientationChange(boolean toLandscape) {

  }

  public void destroy() {
    if (videoPlayer != null) {
      // The field is nulled after release, so later calls hit the null guards instead of reaching
      // the released player.
      videoPlayer.release();
      videoPlayer = null;
    }
  }

  @Override
  public void onSeiData(int type, byte[] data) {
    // Builds text from the payload. Data {1, -2, 3} gives "{sei:[1, -2, 3]}", an empty array gives
    // "{sei:[]}" and null gives "{sei:null}". Bytes print as signed values from -128 to 127.
    StringBuffer sb = new StringBuffer("{");
    sb.append("sei:");
    if (data == null)
      sb.append("null");
    else {
      sb.append('[');
      for (int i = 0; i < data.length; i++) {
        sb.append(i == 0 ? "" : ", ");
        sb.append(data[i]);
      }
      sb.append(']');
    }
    sb.append('}');
    Log.e("szfTAG",sb.toString());
    // The same string is logged and then forwarded. With no listener set, it is only logged.
    if (onSeiDataListener != null)
      onSeiDataListener.onSeiData(sb.toString());
  }

  private PlayControlListener playControlListener;

  public void setPlayControlListener(PlayControlListener playControlListener) {
    this.playControlListener = playControlListener;
  }

  public interface PlayControlListener {
    void showControl(boolean isShow);
  }
}
