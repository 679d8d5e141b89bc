/*
 * A ViewPager whose swipe paging stays off until setScrollable(true) is called.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean slide = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scroll) {
        slide = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, both overrides return false without calling ViewPager, so it neither
        // intercepts nor consumes touches. setCurrentItem is not affected.
        if (slide) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return slide;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slide) {
            return super.onTouchEvent(ev);
        } else {
            return slide;
        }
    }

}
