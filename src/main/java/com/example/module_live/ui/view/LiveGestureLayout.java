/*
 * Turns vertical drags into window brightness and music-volume changes, and forwards single taps.
 * It registers itself as its base class's gesture listener. onDown snapshots the current volume,
 * the window's layout params and the starting brightness; each later gesture event computes an
 * absolute value from that snapshot plus the total vertical distance since the first event, not
 * from the per-event delta. Brightness is written to this activity's window attributes, and volume
 * to STREAM_MUSIC. Each change shows an overlay with a progress bar, which hides 300 ms after the
 * last update.
 */
package com.example.module_live.ui.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.lib_mplayer.gesture.BrightnessHelper;
import com.example.lib_mplayer.gesture.VideoGestureRelativeLayout;
import com.example.module_live.R;

public class LiveGestureLayout extends VideoGestureRelativeLayout implements VideoGestureRelativeLayout.VideoGestureListener {
    LinearLayout ll_volume_view;
    ProgressBar progressBar_volume;
    LinearLayout ll_light_view;
    ProgressBar progressBar_light;
    /**
     * The constructor's context is also cast to Activity, so this view must be created with an
     * Activity context.
     */
    private Context context;
    private Activity activity;
    private Runnable volumeAction;
    private Runnable lightAction;
    private AudioManager mAudioManager;
    /**
     * Window brightness in the 0..1 range, re-read on every onDown; 1.0 only until the first
     * touch.
     */
    private float brightness = 1.0f;
    private BrightnessHelper mBrightnessHelper;
    private int maxVolume = 0;
    /**
     * STREAM_MUSIC volume captured at onDown; volume gestures add their step count to it.
     */
    private int oldVolume = 0;

    public LiveGestureLayout(Context context) {
        super(context);
        setContentView(context);
    }

    public LiveGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public void setOnSingleClickListener(OnSingleClickListener onSingleClickListener) {
        this.onSingleClickListener = onSingleClickListener;
    }

    private void setContentView(Context context) {
        this.context = context;
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.live_gesture_view, this, true);
        findViewById();
        setVideoGestureListener(this);
    }

    /**
     * Fetched on the first onDown; until then brightness gestures change nothing.
     */
    private WindowManager.LayoutParams mLayoutParams;
    private Window mWindow;

    private void findViewById() {
        ll_volume_view = findViewById(R.id.ll_volume_view);
        progressBar_volume = findViewById(R.id.progressBar_volume);
        ll_light_view = findViewById(R.id.ll_light_view);
        progressBar_light = findViewById(R.id.progressBar_light);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(getContext());
        volumeAction = new Runnable() {
            @Override
            public void run() {
                try {
                    if (ll_volume_view != null) {
                        ll_volume_view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        lightAction = new Runnable() {
            @Override
            public void run() {
                try {
                    if (ll_light_view != null) {
                        ll_light_view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ll_volume_view.setVisibility(View.GONE);
        Log.d("szfdzf~~~", "onBrightnessGesture: old" + brightness);
        // Upward drags give a positive delta as a fraction of view height. With height 1000, a
        // drag up 250px from brightness 0.5 gives 0.75, and the progress shows 75.
        float deltaY = (e1.getY() - e2.getY()) / getHeight();
        float centerLightness = brightness + deltaY;
        Log.d("szfdzf~~~", "onBrightnessGesture: new" + centerLightness);
        if (centerLightness < 0) {
            centerLightness = 0;
        } else if (centerLightness > 1) {
            centerLightness = 1;
        }
        if (mLayoutParams != null && mWindow != null) {
            ll_light_view.setVisibility(View.VISIBLE);
            mLayoutParams.screenBrightness = centerLightness;
            // Assigning screenBrightness alone has no effect; setAttributes pushes the change to
            // the window.
            mWindow.setAttributes(mLayoutParams);
            progressBar_light.setProgress((int) (centerLightness * 100));
            hideDelay(ll_light_view, lightAction);
        }
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.e("szfdzf~~~", "onVolumeGesture  distanceX:" + distanceX + "   distanceY:" + distanceY + "  maxVolume:" + maxVolume);
        // Guards the division by maxVolume below.
        if (maxVolume <= 0) return;
        ll_light_view.setVisibility(View.GONE);
        int height = getHeight();
        // Integer pixels per volume step. With height 900 and maxVolume 15 this is 60, so a 130px
        // upward drag from oldVolume 5 gives 5 + 2.17, truncated to 7, and progress 7/15*100 = 46.
        int mVolumeSlope = height / maxVolume;
        int endVolume = (int) ((e1.getY() - e2.getY()) / mVolumeSlope + oldVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, endVolume, AudioManager.FLAG_PLAY_SOUND);
        int progress = (int) (endVolume / Float.valueOf(maxVolume) * 100);
        ll_volume_view.setVisibility(View.VISIBLE);
        progressBar_volume.setProgress(progress);
        hideDelay(ll_volume_view, volumeAction);
    }


    @Override
    public void onEndFF_REW(MotionEvent e) {
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
    }

    private OnSingleClickListener onSingleClickListener;

    public interface OnSingleClickListener {
        void onSingleClick(MotionEvent e);
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
        if (onSingleClickListener != null) {
            onSingleClickListener.onSingleClick(e);
        }
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    /**
     * Takes the baseline for the gesture that follows; the volume and brightness handlers depend
     * on these values.
     */
    @Override
    public void onDown(MotionEvent e) {
        Log.e("szfdzf~~~", "onDown:");

        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (maxVolume == 0) {
            maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The window and its params are fetched once and reused for later gestures.
        if (activity != null && mLayoutParams == null) {
            mWindow = activity.getWindow();
            mLayoutParams = mWindow.getAttributes();
        }
        if (mLayoutParams != null)
            brightness = mLayoutParams.screenBrightness; // 亮度
        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, meaning the window follows
        // the system setting, so the starting value comes from BrightnessHelper divided by 255
        // instead.
        if (brightness == -1) {
            if (mBrightnessHelper == null) {
                mBrightnessHelper = new BrightnessHelper(getContext());
            }
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
        Log.e("szfdzf~~~", "onDown:  brightness= " + brightness);

    }

    /**
     * Removing the pending runnable first means repeated updates keep delaying the hide, so the
     * overlay disappears 300 ms after the last change rather than the first.
     */
    private void hideDelay(View view, Runnable runnable) {
        view.removeCallbacks(runnable);
        view.postDelayed(runnable, 300);
    }
}
