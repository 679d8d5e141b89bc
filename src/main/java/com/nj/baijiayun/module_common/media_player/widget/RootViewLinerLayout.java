/*
 * A LinearLayout that passes every touch event to an optional listener before normal dispatch,
 * whenever the listener's getEvent returns true. The listener cannot consume the event or change
 * the result.
 */
package com.nj.baijiayun.module_common.media_player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RootViewLinerLayout extends LinearLayout {

    public RootViewLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TouchMoveListener {
        public void doTopViewTouchEvent(MotionEvent event);

        boolean getEvent();
    }

    public TouchMoveListener listener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null && listener.getEvent()) {
            listener.doTopViewTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
