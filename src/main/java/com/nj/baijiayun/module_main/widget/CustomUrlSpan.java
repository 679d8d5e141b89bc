/*
 * A link in a dialog's text that opens its address in the app's own web page instead of a
 * browser.
 */
package com.nj.baijiayun.module_main.widget;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.nj.baijiayun.module_public.helper.JumpHelper;

public class CustomUrlSpan extends ClickableSpan {
    private final String url;

    public CustomUrlSpan(Context context, String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        JumpHelper.jumpWebView(url);
    }
}
