/*
 * Forces a fixed duration on ViewPager page scrolls. Both startScroll overloads replace any
 * requested duration with mScrollDuration, which is 500 ms unless setScrollDuration changes it.
 * initViewPagerScroll swaps this Scroller into the pager's private mScroller field by reflection.
 * The duration is read at each scroll start, so it can be changed after installation, and the
 * constructor's interpolator applies to every later page change.
 */
package com.nj.baijiayun.module_main.helper;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    private int mScrollDuration = 500;// 动画持续时间

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setScrollDuration(int scrollDuration) {
        this.mScrollDuration = scrollDuration;
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 忽略传入的duration，使用mScrollDuration
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }


    public  void initViewPagerScroll(ViewPager viewpager) {
        try {
            // If the field lookup or the assignment fails, the exception is only printed and the
            // pager keeps its own scroller and timing.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mField.set(viewpager, this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
