/*
 * Shows course notes HTML in an AppWebView inside a list item and delays loading until the item is
 * attached to a window. bindData only stores the HTML. The attach listener loads it the first time
 * the item is attached with non-null data, then sets isLoadSuccess so that later reattachments do
 * not reload it. The WebViewClient wires image clicks and resizes images and video once a page
 * finishes, and sends every link to JumpHelper.jumpWebView instead of navigating inside the item.
 * A "bjy" JavaScript interface is registered once at construction.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.WebViewHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class DetailNoteHolder extends BaseMultipleTypeViewHolder<String> {
    /**
     * HTML handed over by bindData and read only by the attach listener.
     */
    private String htmlData;
    /**
     * bindData resets it when different HTML is bound, so the next attach loads the new HTML.
     */
    private boolean isLoadSuccess = false;

    public DetailNoteHolder(ViewGroup parent) {
        super(parent);
        ((AppWebView) getView(R.id.webView)).addJavascriptInterface(new WebViewHelper.BjyJavascriptInterface(), "bjy");
        ((AppWebView) getView(R.id.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after the page finishes because the image elements must already exist for
                // the listeners and resizing to apply.
                WebViewHelper.addImageClickListener((AppWebView) webView);
                ((AppWebView) getView(R.id.webView)).pageFinishLoadImg();
                ((AppWebView) getView(R.id.webView)).resizeVideo();
                Logger.d("AppWebView onPageFinished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JumpHelper.jumpWebView(url);
                // Returning true stops the embedded view from navigating itself after the link has
                // been handed to JumpHelper.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // This overload receives a request object instead of a string, so the URL is
                // extracted and handled the same way.
                JumpHelper.jumpWebView(webResourceRequest.getUrl().toString());
                return true;
            }
        });

        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!isLoadSuccess) {
                    // If the item is attached before bindData has run, nothing loads and the flag
                    // stays false, so the next attach tries again.
                    if (htmlData != null) {
                        ((AppWebView) getView(R.id.webView)).loadHtmlContent(htmlData);
                        isLoadSuccess = true;
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logger.d("onViewAttachedToWindow");
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_detail_wx_desc;
    }

    @Override
    public void bindData(String htmlData, int position, BaseRecyclerAdapter adapter) {
        // Hides the course_textview title on every bind.
        setVisible(R.id.course_textview, false);
        if (!TextUtils.equals(this.htmlData, htmlData)) {
            isLoadSuccess = false;
        }
        this.htmlData = htmlData;
    }

    public void showLine(boolean show) {
        setVisible(R.id.view_line, show);
    }
}
