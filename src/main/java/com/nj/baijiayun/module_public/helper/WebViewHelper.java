/*
 * Lets the pictures of a web view open full screen: addImageClickListener makes each image of the
 * loaded page call the "bjy" JavaScript object, a BjyJavascriptInterface, which opens the image
 * preview with the picture's address.
 */
package com.nj.baijiayun.module_public.helper;

import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_common.widget.AppWebView;

public class WebViewHelper {

    public static void addImageClickListener(AppWebView webView) {
        webView.evaluateJavascript("(function(){var e=document.getElementsByTagName('img');"
                + "for(var i=0;i<e.length;i++){e[i].onclick=function(){window.bjy.openImage(this.src);};}})()", null);
    }

    public static class BjyJavascriptInterface {
        @JavascriptInterface
        public void openImage(String url) {
            ARouter.getInstance().build("/public/image_preview").withString("path", url).navigation();
        }
    }
}
