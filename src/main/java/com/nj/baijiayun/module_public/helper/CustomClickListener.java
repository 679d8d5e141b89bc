/*
 * Click listener that ignores repeated clicks arriving within timeInterval milliseconds (1000 by
 * default) of the last accepted click, and hands each accepted click to onSingleClick.
 */
package com.nj.baijiayun.module_public.helper;

import android.util.Log;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * description: 防止快速重复点击的点击监听
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private long timeInterval = 1000;
    private long lastClickTime;

    public CustomClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public CustomClickListener() {
    }

    protected abstract void onSingleClick();

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes, and skipped clicks don't move it:
        // with 1000 ms, clicks at 5000, 5600 and 6001 fire, skip and fire.
        if (nowTime - lastClickTime > timeInterval) {
            Log.e("CustomClickListener", "单次点击");
            onSingleClick();
            lastClickTime = nowTime;
        } else {
            Log.e("CustomClickListener", "快速点击----");
        }
        // Tracking runs for every click, skipped ones included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
