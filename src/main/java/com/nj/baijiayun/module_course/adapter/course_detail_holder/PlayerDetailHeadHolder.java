/*
 * Header of the player detail page. The calling code drives it through setters, and bindData
 * leaves the views unchanged. It shows titles, a read count, record and download actions, audio
 * player controls, rich HTML content, and a horizontal outline of SectionBean items. The
 * constructor creates the inner outline adapter once and attaches it with a horizontal linear
 * layout manager. The list, refresh and scroll methods all act on that one adapter and list.
 * setWebContent throws away the previous web view and adds a new one for each call, so content
 * never builds up.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.LearnDetailBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.AudioPlayerView;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

public class PlayerDetailHeadHolder extends BaseMultipleTypeViewHolder<LearnDetailBean> {
    private String htmlData;
    private boolean isLoadSuccess = false;
    private TextView tv_audio_title;
    private BaseMultipleTypeRvAdapter adapter;
    private LinearLayout ll_player_view;
    private LinearLayout ll_webview;
    private AudioPlayerView audioPlayerView;

    public PlayerDetailHeadHolder(ViewGroup parent) {
        super(parent);
        // The outline list is set up once here; the scroll methods later look it up again and rely
        // on this layout manager.
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recyclerView);
        adapter = Module_courseAdapterHelper.getPlayeroutlineAdapter(getContext());
        // Horizontal and not reversed, so the first section appears at the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        audioPlayerView = (AudioPlayerView) getView(R.id.audioPlayerView);
        tv_audio_title = (TextView) getView(R.id.tv_audio_title);
        ll_player_view = (LinearLayout) getView(R.id.ll_player_view);
        ll_webview = (LinearLayout) getView(R.id.ll_webview);

    }

    /**
     * Exposes the same adapter that setList, refresh and getAllItem use, so outside changes show
     * up in this list.
     */
    public BaseMultipleTypeRvAdapter getInnerAdapter() {
        return adapter;
    }

    @Override
    public int bindLayout() {
        return R.layout.course_player_detail_header;
    }

    @Override
    public void bindData(final LearnDetailBean bean, int position, final BaseRecyclerAdapter adapter) {
    }

    /**
     * The title goes to three places at once: the header, the audio title and the player view.
     */
    public void setTitle(String title) {
        setText(R.id.tv_title, title);
        tv_audio_title.setText(title);
        audioPlayerView.setTitle(title);
        if (adapter != null) {
            // Rebinds the outline items after a title change.
            adapter.notifyDataSetChanged();
        }
    }

    public void setWebContent(String htmlData){
        this.htmlData=htmlData;
        // The container is cleared first, so it only ever holds the web view created by this call.
        View oldView = ll_webview.getChildCount() > 0 ? ll_webview.getChildAt(0) : null;
        ll_webview.removeAllViews();
        if (oldView instanceof AppWebView) {
            ((AppWebView) oldView).destroy();
        }
        AppWebView webView =new AppWebView(getContext());
        webView.loadHtmlContent(this.htmlData);
        ll_webview.addView(webView);
    }

    public void setReadCount(String readCount) {
        setText(R.id.tv_learn_num, readCount);
    }

    public void setTopIsVisiable(boolean isVisiable) {
        setVisible(R.id.ll_top, isVisiable);
    }

    public void setList(List<SectionBean> list) {
        if (adapter != null) {
            // Skipped when the adapter is null, so in that case the list is never given to it.
            adapter.addAll(list, true);
        }
    }

    public void setRecordClick(View.OnClickListener recordClick) {
        setOnClickListener(R.id.tv_record, recordClick);
    }

    /**
     * The parameter name matches the record setter, but the listener is attached to the download
     * view.
     */
    public void setDownloadClick(View.OnClickListener recordClick) {
        setOnClickListener(R.id.tv_download, recordClick);
    }

    public void refresh() {
        // Unlike setTitle and setList, this has no null check on the adapter.
        adapter.notifyDataSetChanged();
    }

    public List<SectionBean> getAllItem() {
        return adapter.getAllItems();
    }

    public void scrollTo(RecyclerView.SmoothScroller scroller) {
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recyclerView);
        // The smooth scroller is handed to the layout manager installed in the constructor.
        recyclerView.getLayoutManager().startSmoothScroll(scroller);
    }

    public void scrollTo(int position) {
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recyclerView);
        // The cast holds because the constructor always installs a LinearLayoutManager on this
        // list.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An offset of 0 places the chosen section flush with the list's start edge, for example
        // index 4 at the far left.
        manager.scrollToPositionWithOffset(position, 0);
        // Set after the jump, so the layouts that follow keep anchoring at the start edge.
        manager.setStackFromEnd(false);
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

    /**
     * 设置音频球体 是否显示
     *
     * @param visiblse
     */
    public void setAudioPlayerVisiblse(boolean visiblse) {
        // Toggles only the player view itself, while setVisiblse toggles the whole layout that
        // contains it.
        setVisible(R.id.audioPlayerView, visiblse);
    }


    public void setSpeedClick(View.OnClickListener speedClick) {
        audioPlayerView.setSpeedClick(speedClick);
    }

    public void setSpeedText(String speedText) {
        audioPlayerView.setSpeedText(speedText);

    }
}
