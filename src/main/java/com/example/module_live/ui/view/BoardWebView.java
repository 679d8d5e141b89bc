/*
 * Hosts a whiteboard page in a Tencent X5 WebView inside the live room, and passes calls between
 * the page and native code in both directions. init configures the view, installs a client that
 * only allows same-host navigation, and exposes a JavaScript bridge named "AndroidWebView". Every
 * loadUrl first rewrites a fixed set of account and device cookies for one domain, so javascript:
 * calls refresh them too. The page sends JSON actions to whiteboardHandler and gets answers
 * through its own callback names. Native code pushes fullscreen and SEI data by loading
 * javascript: URLs.
 */
package com.example.module_live.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.example.module_data.dataacquisition.constants.DataConstants;
import com.example.module_live.bean.JsData;
import com.google.gson.Gson;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.lib_http.retrofit.NetConstant;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Map;

public class BoardWebView extends WebView {
    /**
     * Inserted verbatim as the argument of the page's "init" callback, so it must already be a
     * valid JavaScript expression such as a JSON object; if it was never set, the call becomes
     * callback(null).
     */
    private String roomInfo;

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public BoardWebView(Context context, boolean privateBrowsing) {
        super(context, privateBrowsing);
        init();
    }

    public BoardWebView(Context context) {
        super(context);
        init();
    }

    public BoardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoardWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BoardWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        init();
    }

    public BoardWebView(Context context, AttributeSet attrs, int defStyle, Map<String, Object> javaScriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyle, javaScriptInterfaces, privateBrowsing);
        init();
    }

    /**
     * Runs from every constructor, so each instance gets the same settings, client and bridge
     * whichever way it is created.
     */
    private void init() {
        WebSettings webSettings = getSettings();
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 缩放按钮
        webSettings.setDisplayZoomControls(false); // 隐藏系统的缩放控件
        webSettings.setAllowContentAccess(true); // 允许访问 Content Provider
        webSettings.setDatabaseEnabled(true); // 开启 database storage API 功能
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(false); // 关闭 HTML5 APP 缓存功能

        setVerticalScrollBarEnabled(false);   // 垂直滚动条
        setHorizontalScrollBarEnabled(false); // 水平滚动条

        webSettings.setUseWideViewPort(true); // 支持 viewport
        webSettings.setLoadWithOverviewMode(true); // 开启页面适应模式
        webSettings.setBlockNetworkImage(true); // 不加载网络图片

        // 滚动条不自动淡出
        IX5WebViewExtension ix5 = getX5WebViewExtension();
        // The X5 extension can be null, so the scrollbar setting is applied only when it exists.
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }

        setWebViewClient(new myWebViewClient());
        // Page scripts reach JavascriptInterface as window.AndroidWebView under this exact name.
        addJavascriptInterface(new JavascriptInterface(getContext()), "AndroidWebView");
    }

    //清空全部Cookie以及Session Cookie
    public void clear() {
        // Creates the sync manager first so that the getInstance call in the pre-Lollipop branch
        // has an instance to return.
        CookieSyncManager.createInstance(AppUtils.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        // Also removes HTML5 storage, so after clear() the page starts with neither cookies nor
        // local or database data.
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    public void loadUrl(String url) {
        //设置Cookie
        refreshCookie(url);
        // Cookies are written before the load starts, so the first request already carries the
        // current token.
        super.loadUrl(url);
    }

    /**
     * Returns false without writing anything for an empty url; otherwise returns whether the
     * domain has any cookie string after the writes. The url is used only for that emptiness
     * check.
     */
    private boolean refreshCookie(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // The leading dot makes these domain cookies, so they are sent to the domain's subdomains
        // as well.
        String host = ".liveboard.example";
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true); // 允许接受 Cookies
        String value = AccountHelper.getInstance().getToken();
        // A missing token is written as "clear" rather than skipped, so a stale live_token cookie
        // is always overwritten.
        cookieManager.setCookie(host, MessageFormat.format("Grpc-Metadata-live_token={0}", value == null ? "clear" : value));
        cookieManager.setCookie(host, MessageFormat.format("Grpc-Metadata-app={0}", "10110"));
        cookieManager.setCookie(host, MessageFormat.format("version={0}", NetConstant.version_name));
        cookieManager.setCookie(host, MessageFormat.format("deviceID={0}", DataConstants.deviceId));
        cookieManager.setCookie(host, MessageFormat.format("deviceType={0}", "android"));
        cookieManager.setCookie(host, MessageFormat.format("Grpc-Metadata-ua={0}", ""));
        // Written only when account info exists; without it, no user_id cookie is set by this
        // call.
        if (AccountHelper.getInstance().getInfo() != null) {
            cookieManager.setCookie(host, MessageFormat.format("Grpc-Metadata-user_id={0}", String.valueOf(AccountHelper.getInstance().getInfo().getId())));
        }
        String newCookie = CookieManager.getInstance().getCookie(host);

        // Below API 21 cookies persist through CookieSyncManager; from 21 up, flush() does it, and
        // third-party cookies are also allowed for this view.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getContext()).sync();
        } else {
            cookieManager.setAcceptThirdPartyCookies(this, true);
            cookieManager.flush();
        }

        return !TextUtils.isEmpty(newCookie);
    }

    public static String getHostFromUrlNew(String urlString) {
        try {
            URL url = new URL(urlString);
            String host = url.getHost();
            if (host.contains(":")) {
                String[] hosts = host.split(":");
                if (hosts != null && hosts.length > 0) {
                    host = hosts[0];
                }
            }
            String[] domains = host.split("\\.");
            StringBuilder finalHost = new StringBuilder(".");
            if (domains != null && domains.length >= 2) {
                finalHost.append(domains[domains.length - 2]);
                finalHost.append(".");
                finalHost.append(domains[domains.length - 1]);
            }
            return finalHost.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void onLiveFullscreen(String fullscreen) {
        // fullscreen is pasted in raw, so "true" becomes javascript:onLiveFullscreen(true); a
        // string argument would have to include its own quotes.
        String js = "javascript:onLiveFullscreen(" + fullscreen + ")";
        loadUrl(js);
        JSHookAop.loadUrl(this, js);
    }

    public void onRefresh() {
        reload();
    }

    public void setSeiData(String seiData) {
        Log.e("setSeiDataeee", seiData);
        // seiData is inserted unquoted, so it must already be a JavaScript literal such as a JSON
        // object.
        String js = "javascript:onLiveSeiDataListener(" + seiData + ")";
        loadUrl(js);
        JSHookAop.loadUrl(this, js);
    }


    /**
     * Returns true in every case, so the WebView never navigates on its own. Same-host links are
     * reloaded through this view's loadUrl override, which refreshes cookies first. Links to other
     * hosts are dropped.
     */
    private class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isSameHost(view.getUrl(), url)) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    }

    private static boolean isSameHost(String current, String target) {
        if (current == null || target == null) {
            return false;
        }
        Uri currentUri = Uri.parse(current);
        Uri targetUri = Uri.parse(target);
        if ("file".equalsIgnoreCase(currentUri.getScheme())) {
            // 本地白板页（file:）只在本地页之间跳转
            return "file".equalsIgnoreCase(targetUri.getScheme());
        }
        String currentHost = currentUri.getHost();
        String targetHost = targetUri.getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(targetHost);
    }

    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Bridge methods run on a background thread rather than the UI thread, so each WebView
         * call below is wrapped in post().
         */
        @android.webkit.JavascriptInterface
        public void whiteboardHandler(String jsDatat) {
            Log.e("wihteboardHandler", "jsData:"+jsDatat);
            JsData jsData = new Gson().fromJson(jsDatat, JsData.class);
            Log.e("wihteboardHandler", "action:"+jsData.getAction() +"  success:" + jsData.getSuccess() + "  fail:"+jsData.getFail());
            // JSON without an action is ignored, and unknown actions fall through the switch with
            // no effect.
            if (TextUtils.isEmpty(jsData.getAction())) {
                return;
            }
            switch (jsData.getAction()) {
                case "init":
                    Log.e("wihteboardHandler", "roomInfo:"+roomInfo);
                    // The page names its own callback in success. For example, success "onInit"
                    // with roomInfo "{...}" becomes javascript:onInit({...}).
                    String jsw = "javascript:" + jsData.getSuccess() + "(" + roomInfo + ")";
                    post(() -> {
                        loadUrl(jsw);
                        JSHookAop.loadUrl(BoardWebView.this, jsw);
                    });
                    break;
                case "playVideo":
                    // playVideo and pauseVideo only call the page's success callback with no
                    // arguments; they trigger no native playback here.
                    String js = "javascript:" + jsData.getSuccess() + "()";
                    post(() -> {
                        loadUrl(js);
                        JSHookAop.loadUrl(BoardWebView.this, js);
                    });
                    break;
                case "pauseVideo":
                    String js1 = "javascript:" + jsData.getSuccess() + "()";
                    post(() -> {
                        loadUrl(js1);
                        JSHookAop.loadUrl(BoardWebView.this, js1);
                    });
            }
        }
    }
}
