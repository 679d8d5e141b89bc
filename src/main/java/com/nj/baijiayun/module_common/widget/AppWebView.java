/*
 * The app's web view over X5 (which falls back to the system WebView where X5's core is absent):
 * JavaScript and DOM storage on, UTF-8 text. loadHtmlContent shows an HTML fragment scaled to the
 * screen; once a page has loaded, pageFinishLoadImg and resizeVideo fit its images and its videos
 * to the view's width.
 */
package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class AppWebView extends WebView {

    public AppWebView(Context context) {
        super(context);
        initSettings();
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    public void loadHtmlContent(String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public void pageFinishLoadImg() {
        fitToWidth("img");
    }

    public void resizeVideo() {
        fitToWidth("video");
        fitToWidth("iframe");
    }

    private void fitToWidth(String tag) {
        evaluateJavascript("(function(){var e=document.getElementsByTagName('" + tag + "');"
                + "for(var i=0;i<e.length;i++){e[i].style.maxWidth='100%';e[i].style.height='auto';}})()", null);
    }
}
