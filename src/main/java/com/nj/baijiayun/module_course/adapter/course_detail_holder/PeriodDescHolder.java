/*
 * Shows one course period: its title, an audio player strip, HTML content in an embedded web view,
 * and homework indicators. The constructor looks up the views once and wires the web view. It
 * registers a "bjy" JavaScript bridge and a client that, when a page finishes, adds image click
 * handling, loads images and resizes video. The same client hands every link to JumpHelper instead
 * of letting the web view navigate. bindData stores the HTML and loads it. An attach listener
 * loads the stored HTML again on attach only while isLoadSuccess is false. Once that flag is set,
 * later attaches skip loading.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.CourseChapterInfoBean;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.AudioPlayerView;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.WebViewHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PeriodDescHolder extends BaseMultipleTypeViewHolder<CourseChapterInfoBean> {

    private AudioPlayerView audioPlayerView;
    private LinearLayout ll_player_view;
    private TextView tv_title;

    public PeriodDescHolder(ViewGroup parent) {
        super(parent);
        // The views are cached once here, because bindData and the setters use these fields on
        // every rebind.
        audioPlayerView = (AudioPlayerView) getView(R.id.audioPlayerView);
        tv_title = (TextView) getView(R.id.tv_title);
        ll_player_view = (LinearLayout) getView(R.id.ll_player_view);
        AppWebView webView = (AppWebView) getView(R.id.webView);
        webView.addJavascriptInterface(new WebViewHelper.BjyJavascriptInterface(), "bjy");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load, so image clicks, image loading and video resizing are
                // applied to every new HTML content.
                WebViewHelper.addImageClickListener((AppWebView) view);
                ((AppWebView) getView(R.id.webView)).pageFinishLoadImg();
                ((AppWebView) getView(R.id.webView)).resizeVideo();
                Logger.d("AppWebView onPageFinished");
            }

            //handle webview intercept url loading
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JumpHelper.jumpWebView(url);
                // Returning true keeps the web view on the current content; the URL is opened
                // through JumpHelper instead.
                return true;
            }

            //handle webview intercept url loading
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This overload receives the request object, so the URL is taken from it and
                // routed the same way as the string overload.
                JumpHelper.jumpWebView(request.getUrl().toString());
                return true;
            }
        });
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // htmlData is null until the first bind, so a view attached before binding loads
                // nothing; only this listener sets the flag.
                if (!isLoadSuccess && htmlData != null) {
                    ((AppWebView) getView(R.id.webView)).loadHtmlContent(htmlData);
                    isLoadSuccess = true;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                Logger.d("onViewAttachedToWindow");
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_detail_period_desc;
    }

    /**
     * Shared with the attach listener; once true, reattaching no longer reloads the content.
     */
    private boolean isLoadSuccess = false;

    /**
     * Kept after bindData so the attach listener can load the same content later.
     */
    private String htmlData;

    @Override
    public void bindData(CourseChapterInfoBean bean, int position, final BaseRecyclerAdapter adapter) {
        // Stored before loading, so a later attach can read it in the listener.
        htmlData = bean.getContentText();
        tv_title.setText(bean.getPeriodTitle());
        audioPlayerView.setTitle(bean.getPeriodTitle());
        ((AppWebView) getView(R.id.webView)).loadHtmlContent(htmlData);
    }

    /**
     * The homework label is always shown; only the empty-state layout follows the argument.
     */
    public void workShowEmpty(boolean isVisibility) {
        setVisible(R.id.ll_no_work, isVisibility);
        setVisible(R.id.tv_work, true);

    }

    public void hasWork(boolean isVisibility) {
        setVisible(R.id.tv_work, isVisibility);
        // When the argument is false both homework views are hidden; when it is true the
        // empty-state layout keeps its current visibility.
        if (!isVisibility)
            setVisible(R.id.ll_no_work, isVisibility);
    }

    /**
     * 设置音频布局 是否显示
     *
     * @param visiblse
     */
    public void setVisiblse(boolean visiblse) {
        setVisible(R.id.ll_player_view, visiblse);
    }

    public void setSpeedClick(View.OnClickListener speedClick) {
        audioPlayerView.setSpeedClick(speedClick);
    }

    public void setSpeedText(String speedText) {
         audioPlayerView.setSpeedText(speedText);

    }

}
