/*
 * Shows a web page inside a bottom dialog that spans the full width and can be closed by back, by
 * an outside touch or by its close icon. The constructor sets the layout first, because initDialog
 * looks up views that only exist after setContentView. The page gets a JavaScript bridge named
 * bjy, and image clicks, image loading and video sizing are applied once it finishes. Callers pass
 * the address through setLink and may replace the default wrap-content height with setHeight.
 */
package com.example.module_live.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.module_live.R;
import com.nj.baijiayun.basic.widget.dialog.BaseBottomDialog;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_public.helper.WebViewHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewDialog extends BaseBottomDialog {
    AppWebView appWebView;
    ImageView iv_close;

    public WebViewDialog(Context context) {
        super(context);
        setContentView(bindLayout());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initDialog();
    }

    private int bindLayout() {
        return R.layout.live_webview_dialog;
    }

    private void initDialog() {
        appWebView = findViewById(R.id.webView);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        appWebView.addJavascriptInterface(new WebViewHelper.BjyJavascriptInterface(), "bjy");
        appWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                WebViewHelper.addImageClickListener((AppWebView) webView);
                appWebView.pageFinishLoadImg();
                appWebView.resizeVideo();
                Logger.d("AppWebView onPageFinished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

        });
    }

    public void setLink(String webhtml) {
        appWebView.loadUrl(webhtml);
        JSHookAop.loadUrl(appWebView,webhtml);
    }

    /**
     * Keeps the full width but replaces the wrap-content height set in the constructor.
     */
    public void setHeight(int height) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
