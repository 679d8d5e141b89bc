/*
 * A RelativeLayout that mirrors touches to the listener like RootViewLinerLayout, but only while
 * isShow is true. Any exception from normal dispatch is caught and the event is reported as not
 * handled.
 */
package com.nj.baijiayun.module_common.media_player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RootViewRelativeLayout extends RelativeLayout {

    public RootViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShow = true;

    public RootViewLinerLayout.TouchMoveListener listener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null && listener.getEvent() && isShow) {
            listener.doTopViewTouchEvent(event);
        }

        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }
}
