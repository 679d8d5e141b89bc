/*
 * Counts down the wait before another SMS code may be asked for: start() shows the seconds left
 * on the send button once a second and keeps it from being tapped; at 0, or on endCountDown(), the
 * button says "获取验证码" again and can be tapped.
 */
package com.nj.baijiayun.module_public.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

public class CountDownHandler extends Handler {
    private static final int SECONDS = 60;
    private static final String IDLE_TEXT = "获取验证码";

    private final TextView textView;
    private int left;

    public CountDownHandler(TextView textView) {
        super(Looper.getMainLooper());
        this.textView = textView;
    }

    public void start() {
        removeCallbacksAndMessages(null);
        left = SECONDS;
        textView.setEnabled(false);
        sendEmptyMessage(0);
    }

    public void endCountDown() {
        removeCallbacksAndMessages(null);
        textView.setEnabled(true);
        textView.setText(IDLE_TEXT);
    }

    @Override
    public void handleMessage(Message msg) {
        if (left <= 0) {
            endCountDown();
            return;
        }
        textView.setText(left + "s");
        left--;
        sendEmptyMessageDelayed(0, 1000);
    }
}
