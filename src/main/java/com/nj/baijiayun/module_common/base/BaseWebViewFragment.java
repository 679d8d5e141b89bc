/*
 * A fragment around one AppWebView (R.id.webView in its layout). The first time it is shown it
 * loads: the HTML in data when a screen has set it, else configUrl() (the "url" argument by
 * default) with the headers that configParams adds. Back goes back in the page history first;
 * after setNeedClearHistory the history is cleared once the next page has loaded.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class BaseWebViewFragment extends BaseAppFragment {
    protected String data;
    private AppWebView mWebView;
    private boolean mNeedClearHistory;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.common_fragment_web_view;
    }

    @Override
    protected void initView(View root) {
        mWebView = root.findViewById(R.id.webView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mNeedClearHistory) {
                    mNeedClearHistory = false;
                    view.clearHistory();
                }
            }
        });
    }

    @Override
    public void registerListener() {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadUrl();
    }

    public String configUrl() {
        return getArguments() == null ? null : getArguments().getString("url");
    }

    public Map<String, String> configParams(Map<String, String> map) {
        return map;
    }

    public void loadUrl() {
        if (!TextUtils.isEmpty(data)) {
            mWebView.loadHtmlContent(data);
        } else if (!TextUtils.isEmpty(configUrl())) {
            mWebView.loadUrl(configUrl(), configParams(new HashMap<>()));
        }
    }

    public void reloadUrl() {
        mWebView.reload();
    }

    public AppWebView getWebView() {
        return mWebView;
    }

    protected void setNeedClearHistory() {
        mNeedClearHistory = true;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }
}
