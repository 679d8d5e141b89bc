/*
 * A player's touch surface: it turns touches into player gestures for its listener. A drag that
 * starts more vertical than horizontal changes the brightness on the left half and the volume on
 * the right half; a more horizontal one seeks (fast forward / rewind) and ends with onEndFF_REW
 * when the finger lifts. A drag keeps the kind it started with. Single and double taps, and every
 * first touch (onDown), are reported too.
 */
package com.example.lib_mplayer.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class VideoGestureRelativeLayout extends RelativeLayout {
    /**
     * Scroll modes; NONE means the current touch has not yet chosen what its drag changes.
     */
    private static final int NONE = 0;
    private static final int BRIGHTNESS = 1;
    private static final int VOLUME = 2;
    private static final int FF_REW = 3;

    private GestureDetector gestureDetector;
    private VideoGestureListener mVideoGestureListener;
    /**
     * The current drag's mode. The first onScroll of a touch sets it, and onDown and a lift or
     * cancel reset it, so every later onScroll of the same drag goes to the same callback.
     */
    private int mScrollMode = NONE;

    public VideoGestureRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so the detector exists before the first touch arrives.
     */
    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Reset on every new down, so a drag never inherits the previous touch's mode.
                mScrollMode = NONE;
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without a listener, or without the down event, no mode is chosen. The mode stays
                // NONE, so the choice is made on the first scroll that can be reported.
                if (mVideoGestureListener == null || e1 == null) {
                    return false;
                }
                if (mScrollMode == NONE) {
                    // The distances are the step since the last scroll. For example, a first step
                    // of distanceX -12 and distanceY 4 gives 12 > 4, so the drag seeks. Equal
                    // sizes count as vertical.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        mScrollMode = FF_REW;
                    } else {
                        // e1 is the down event, so the side is where the finger landed, not where
                        // it is now. With a width of 1080, a down at x 300 gives brightness and a
                        // down at x 540 gives volume.
                        mScrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (mScrollMode == BRIGHTNESS) {
                    mVideoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else if (mScrollMode == VOLUME) {
                    mVideoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                } else {
                    mVideoGestureListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap comes only once no second tap followed, so a double tap
                // does not also report a single tap.
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so onDown has already reset the mode and a last
        // onScroll has run before the lift check below.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A lift or cancel ends the drag. Only a seek drag gets an end callback; brightness and
        // volume drags get none.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mScrollMode == FF_REW && mVideoGestureListener != null) {
                mVideoGestureListener.onEndFF_REW(event);
            }
            mScrollMode = NONE;
        }
        // Always true, so this layout keeps receiving the moves and the lift that follow a down.
        return true;
    }

    /**
     * Null is allowed; each callback checks for a listener before it reports.
     */
    public void setVideoGestureListener(VideoGestureListener listener) {
        mVideoGestureListener = listener;
    }

    public interface VideoGestureListener {
        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);
    }
}
