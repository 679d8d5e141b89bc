/*
 * Wires a send-code button: a tap starts the returned CountDownHandler's wait and asks for a code
 * through the given callback; the screen ends the wait when no code was sent.
 */
package com.nj.baijiayun.module_public.helper;

import android.widget.TextView;

public class CodeSendHelper {

    public interface SendCodeListener {
        void sendCode();
    }

    public static CountDownHandler initCountDownHandler(TextView textView, SendCodeListener listener) {
        CountDownHandler handler = new CountDownHandler(textView);
        textView.setOnClickListener(v -> {
            handler.start();
            listener.sendCode();
        });
        return handler;
    }
}
