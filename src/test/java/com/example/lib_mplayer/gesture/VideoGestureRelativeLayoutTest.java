/*
 * Lays out a VideoGestureRelativeLayout at 1000 by 500, feeds it synthetic touch sequences and
 * records which listener callbacks fire. Every touch first advances the main looper by 20 ms, so
 * events carry increasing times and delayed work such as tap confirmation can run between them.
 * note drops a callback equal to the one before it, so a drag that fires many scroll callbacks
 * reads as a single word.
 */
package com.example.lib_mplayer.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Touches on a 1000 by 500 player surface and the gestures its listener hears.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoGestureRelativeLayoutTest {
    private VideoGestureRelativeLayout layout;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void layOut() {
        layout = new VideoGestureRelativeLayout(RuntimeEnvironment.getApplication());
        // Measured and laid out with exact sizes, so any gesture code that reads the view's width
        // and height sees 1000 and 500.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 500);
        layout.setVideoGestureListener(new VideoGestureRelativeLayout.VideoGestureListener() {
            @Override
            public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                note("brightness");
            }

            @Override
            public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                note("volume");
            }

            @Override
            public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                note("seek");
            }

            @Override
            public void onSingleTapGesture(MotionEvent e) {
                note("tap");
            }

            @Override
            public void onDoubleTapGesture(MotionEvent e) {
                note("double tap");
            }

            @Override
            public void onDown(MotionEvent e) {
                note("down");
            }

            @Override
            public void onEndFF_REW(MotionEvent e) {
                note("seek end");
            }
        });
    }

    private void note(String gesture) {
        // Collapses runs: brightness, brightness, brightness becomes one "brightness", but a
        // brightness that follows a volume is kept.
        if (heard.isEmpty() || !heard.get(heard.size() - 1).equals(gesture)) {
            heard.add(gesture);
        }
    }

    private void touch(int action, float x, float y) {
        // Advancing the looper before obtaining the event keeps each event 20 ms after the last
        // and runs any callbacks that are now due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same; the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    private List<String> drag(float x1, float y1, float x2, float y2) {
        // Cleared first, so only this drag's callbacks are returned.
        heard.clear();
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int step = 1; step <= 5; step++) {
            // Five equal steps: drag(200, 400, 210, 100) passes through (202, 340), (204, 280) and
            // on to (210, 100), moving 60 px up per step.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 5, y1 + (y2 - y1) * step / 5);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        return new ArrayList<>(heard);
    }

    @Test
    public void dragsAreBrightnessOnTheLeftVolumeOnTheRightAndSeekAcross() {
        // A mostly vertical drag at x 200 is expected as brightness and one at x 800 as volume. A
        // 500 px leftward, mostly horizontal drag is expected as seek, and its release also
        // reports seek end.
        assertEquals(List.of("down", "brightness"), drag(200, 400, 210, 100));
        assertEquals(List.of("down", "volume"), drag(800, 100, 790, 400));
        assertEquals(List.of("down", "seek", "seek end"), drag(700, 250, 200, 260));
    }

    @Test
    public void singleAndDoubleTaps() {
        touch(MotionEvent.ACTION_DOWN, 500, 250);
        touch(MotionEvent.ACTION_UP, 500, 250);
        // 500 ms of idle time lets the pending single tap be confirmed, because no second tap
        // came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("down", "tap"), heard);

        heard.clear();
        touch(MotionEvent.ACTION_DOWN, 500, 250);
        touch(MotionEvent.ACTION_UP, 500, 250);
        // A second tap 100 ms after the first and 5 by 2 px away is expected as a double tap,
        // giving "down", "double tap", "down".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(MotionEvent.ACTION_DOWN, 505, 252);
        touch(MotionEvent.ACTION_UP, 505, 252);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("down", "double tap", "down"), heard);
    }
}
