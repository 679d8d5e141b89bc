/*
 * Wires a send-code button: a tap asks for a code through the given callback, and the returned
 * CountDownHandler runs the wait the screen starts once the code has been sent.
 */
package com.nj.baijiayun.module_public.helper;

import android.widget.TextView;

public class CodeSendHelper {

    public interface SendCodeListener {
        void sendCode();
    }

    public static CountDownHandler initCountDownHandler(TextView textView, SendCodeListener listener) {
        textView.setOnClickListener(v -> listener.sendCode());
        return new CountDownHandler(textView);
    }
}
