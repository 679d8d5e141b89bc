/*
 * Shows the page from ConstsH5Url.getPractise in a web view fragment without a multiple-status
 * view, reloading the current URL and deferring back presses to the base class only when there is
 * no web history.
 */
package com.nj.baijiayun.module_main.fragments;

import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewFragment;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class PractiseFragment extends BaseAppWebViewFragment {
    @Override
    public String configUrl() {
        return ConstsH5Url.getPractise();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_h5;
    }

    @Override
    public void loadUrl() {
        // setNeedClearHistory is called before the base load so the base class clears history for
        // this load.
        setNeedClearHistory();
        super.loadUrl();
    }

    @Override
    public void reloadUrl() {
        // Reloads whatever URL the web view shows now rather than configUrl, and reports the same
        // call to JSHookAop for the Sensors JS bridge.
        AppWebView webView = getWebView();
        String url = getWebView().getUrl();
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);
    }

    @Override
    public boolean onBackPressedSupport() {
        Logger.d("onBackPressedSupport---->");
        // Falls back to base handling when there is no web view or nothing to go back to;
        // otherwise returns false without calling goBack here.
        if (getWebView() == null || !getWebView().canGoBack()) {
            return super.onBackPressedSupport();
        } else {
            return false;
        }
    }

    @Override
    public boolean needMultipleStatus() {
        return false;
    }
}
