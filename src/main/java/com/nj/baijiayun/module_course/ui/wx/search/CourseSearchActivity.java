/*
 * Course search (route /course/search): a keyword box over the catalogue's courses, found a page
 * at a time through CourseSearchPresenter (load more at the end of the list). Before the first
 * search it lists the keywords searched before (newest first, ten at most), and a tap on one
 * searches it again. An empty keyword is refused with a hint and sends nothing. The status view
 * (no result, error) covers the results alone, so the search box stays usable.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.temple.IMultiRecyclerView;
import com.nj.baijiayun.module_common.widget.MultipleStatusView;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.processor.Module_publicDefaultAdapter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyword and the result pages are held in the presenter: search starts a new query and
 * loadMore continues it. Results come back through dataSuccess and loadFinish.
 */
@Route(path = "/course/search")
public class CourseSearchActivity extends BaseAppActivity<CourseSearchContract.Presenter> implements IMultiRecyclerView {
    /**
     * History is stored as one string under this preferences name and key, with keywords joined by
     * newlines.
     */
    private static final String PREFS = "course_search";
    private static final String KEY_HISTORY = "history";
    private static final int HISTORY_MAX = 10;

    private EditText mSearchEt;
    private RecyclerView mHistoryRv;
    private SmartRefreshLayout mRefreshLayout;
    private BaseMultipleTypeRvAdapter mHistoryAdapter;
    private BaseMultipleTypeRvAdapter mResultAdapter;
    /**
     * Set by each new search so that its first reply replaces the previous results; dataSuccess
     * clears it, so later pages are appended.
     */
    private boolean mFirstPage;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("搜索");
        mSearchEt = findViewById(R.id.et_search);
        mHistoryRv = findViewById(R.id.rv_history);
        mHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        mHistoryAdapter = Module_courseAdapterHelper.getSearchAdapter(this);
        mHistoryRv.setAdapter(mHistoryAdapter);
        // The saved keywords are shown as soon as the screen opens, before any search.
        mHistoryAdapter.addAll((List) history(), true);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        FrameLayout results = findViewById(R.id.fl_results);
        // The refresh layout is taken out of the results frame, wrapped in a MultipleStatusView,
        // and the wrapper is put back in its place. This is why the no-result and error views
        // cover the results alone.
        results.removeView(mRefreshLayout);
        mStatusView = new MultipleStatusView(this, mRefreshLayout);
        results.addView(mStatusView);
        mRefreshLayout.setEnableRefresh(false);
        RecyclerView resultRv = findViewById(R.id.rv);
        resultRv.setLayoutManager(new LinearLayoutManager(this));
        mResultAdapter = new Module_publicDefaultAdapter(this);
        resultRv.setAdapter(mResultAdapter);
        // Starts on the content state, so the history list is not hidden behind a status view.
        showContentView();
    }

    @Override
    protected void registerListener() {
        // The search button and the keyboard's search action both go through search(), so
        // trimming, the empty check and history apply to both.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(mSearchEt.getText().toString()));
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mSearchEt.getText().toString());
                // Returning true consumes the search action; other editor actions are left to the
                // default handling.
                return true;
            }
            return false;
        });
        mHistoryAdapter.setOnItemClickListener((holder, position, view, item) -> {
            // The tapped keyword is put in the box first, so the box shows what is being searched.
            mSearchEt.setText((String) item);
            search((String) item);
        });
        // Load more asks the presenter for the next page of the current keyword; the presenter
        // keeps that keyword and the page.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    private void search(String keyword) {
        // Trimming means "  java " is searched and saved as "java", and input of only spaces is
        // refused.
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            showToastMsg("请输入搜索内容");
            return;
        }
        saveHistory(keyword);
        // The history list is hidden from the first search on and is not shown again on this
        // screen.
        mHistoryRv.setVisibility(View.GONE);
        mFirstPage = true;
        mPresenter.search(keyword);
    }

    private List<String> history() {
        String saved = SharedPrefsUtil.getValue(this, PREFS, KEY_HISTORY, "");
        // An empty stored value gives an empty list. Otherwise the string is split on newlines and
        // copied into an ArrayList, because the list from Arrays.asList cannot grow or shrink.
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    @SuppressWarnings("unchecked")
    private void saveHistory(String keyword) {
        List<String> history = history();
        // An existing equal keyword is taken out before being put in front, so it moves up instead
        // of appearing twice: with a, b, c saved, searching b gives b, a, c.
        history.remove(keyword);
        history.add(0, keyword);
        // Above ten entries the oldest are dropped from the end, so an eleventh keyword pushes out
        // the last one.
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        SharedPrefsUtil.putValue(this, PREFS, KEY_HISTORY, TextUtils.join("\n", history));
        // The hidden history list is refreshed as well, keeping it equal to what is stored.
        mHistoryAdapter.addAll((List) history, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dataSuccess(List l, boolean hasMore) {
        // Replaces the old results on the first page of a search and appends later pages.
        mResultAdapter.addAll(l, mFirstPage);
        mFirstPage = false;
    }

    @Override
    public void loadFinish(boolean needLoadMore) {
        mRefreshLayout.finishLoadMore();
        // When the presenter reports nothing more to load, the bottom loader is switched off.
        mRefreshLayout.setNoMoreData(!needLoadMore);
    }
}
