/*
 * A touch listener that tells single taps from double taps by counting UP or CANCEL events. Each
 * one schedules a check 400ms later. The first check to run fires oneClick if the count is 1 or
 * doubleClick if it is 2, then cancels the other pending checks and resets the count to 0. Moving
 * beyond the touch slop marks the gesture as a drag by setting the count to −1 and dropping
 * pending checks.
 */
package com.nj.baijiayun.module_course.helper;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.nj.baijiayun.basic.utils.AppUtils;

public class OnDoubleClickListener implements View.OnTouchListener {
    /**
     * Static, so the 400ms window is shared by every instance.
     */
    private static  int timeout = 400;
    private int clickCount = 0;
    private MyClickCallBack myClickCallBack;
    private Handler handler;
    private final int touchSlop;
    private float startX;
    private float startY;

    public OnDoubleClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
        this.handler = new Handler();
        this.touchSlop = ViewConfiguration.get(AppUtils.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.startX = event.getX();
            this.startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float endX = event.getX();
            float endY = event.getY();
            // Example with a slop of 24px: moving 30px sets the count to −1. The following UP
            // brings it to 0, so the check fires nothing and resets it.
            if (Math.abs(endX - this.startX) > ((float) this.touchSlop) || Math.abs(endY - this.startY) > ((float) this.touchSlop)) {
                this.clickCount = -1;
                this.handler.removeCallbacksAndMessages(null);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // CANCEL counts as a tap as well. A second tap within 400ms of the first makes the
            // count 2 before the first check runs; a third tap makes it 3, and then neither
            // callback fires.
            this.clickCount++;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OnDoubleClickListener.this.clickCount == 1) {
                        OnDoubleClickListener.this.myClickCallBack.oneClick();
                    } else if (OnDoubleClickListener.this.clickCount == 2) {
                        OnDoubleClickListener.this.myClickCallBack.doubleClick();
                    }
                    OnDoubleClickListener.this.handler.removeCallbacksAndMessages(null);
                    OnDoubleClickListener.this.clickCount = 0;
                }
            }, (long) timeout);
        }
        // Every event is consumed, so the view's own click handling never sees these touches.
        return true;
    }

    public interface MyClickCallBack {
        void doubleClick();

        void oneClick();
    }
}
