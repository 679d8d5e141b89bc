/*
 * The course catalogue tab: a paged course list (the CourseContract presenter) under two rows of
 * filter choices, the course types and the attribute values, which the SelectContract presenter
 * loads. Choosing a filter reloads the list from its first page; "全部" clears that filter.
 */
package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.helper.RefreshHelper;
import com.nj.baijiayun.module_common.temple.IMultiRecyclerView;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.CourseClassifyWrapperBean;
import com.nj.baijiayun.module_main.bean.wrapper.CourseTypeWrapper;
import com.nj.baijiayun.module_main.mvp.contract.SelectContract;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.smartrv.INxOnRefreshListener;
import com.nj.baijiayun.refresh.smartrv.INxRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import java.util.List;

import javax.inject.Inject;

public class SelectCourseFragment extends BaseAppFragment<CourseContract.Presenter> implements IMultiRecyclerView, SelectContract.View {
    @Inject
    SelectContract.Presenter mSelectPresenter;

    private NxRefreshView mRefreshLayout;
    private BaseMultipleTypeRvAdapter adapter;
    private LinearLayout llType;
    private LinearLayout llAttr;
    /**
     * True while the page being loaded is a first page, whose items replace the list's.
     */
    private boolean mRefresh;

    @Override
    public void takeView() {
        super.takeView();
        mSelectPresenter.takeView(this);
    }

    @Override
    public void dropView() {
        super.dropView();
        mSelectPresenter.dropView();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_select_course;
    }

    @Override
    protected void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        llType = view.findViewById(R.id.ll_type);
        llAttr = view.findViewById(R.id.ll_attr);
        adapter = Module_publicAdapterHelper.getDefaultAdapter(getContext());
        mRefreshLayout.setAdapter(adapter);
    }

    @Override
    public void registerListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new INxOnRefreshListener() {
            @Override
            public void onRefresh(INxRefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(INxRefreshLayout refreshLayout) {
                mRefresh = false;
                mPresenter.loadMore();
            }
        });
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> refresh());
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mSelectPresenter.getCourseType();
        mSelectPresenter.getCourseClassify();
        refresh();
    }

    private void refresh() {
        mRefresh = true;
        mPresenter.getList(true);
    }

    @Override
    public void setCourseType(List<CourseTypeWrapper.CourseTypeBean> types) {
        llType.removeAllViews();
        addChoice(llType, getString(R.string.main_filter_all), v -> mPresenter.setCourseType(0));
        for (CourseTypeWrapper.CourseTypeBean type : types) {
            addChoice(llType, type.getName(), v -> mPresenter.setCourseType(type.getType()));
        }
        llType.getChildAt(0).setSelected(true);
    }

    @Override
    public void setCourseClassify(List<CourseClassifyWrapperBean.AttrBean> attrs) {
        llAttr.removeAllViews();
        addChoice(llAttr, getString(R.string.main_filter_all), v -> mPresenter.setAttrValId(null));
        for (CourseClassifyWrapperBean.AttrBean attr : attrs) {
            addChoice(llAttr, attr.getName(), v -> mPresenter.setAttrValId(String.valueOf(attr.getId())));
        }
        llAttr.getChildAt(0).setSelected(true);
    }

    /**
     * Adds one choice to a filter row: a tap selects it alone in its row, sets the filter and
     * reloads the list.
     */
    private void addChoice(LinearLayout row, String name, View.OnClickListener setFilter) {
        TextView choice = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.main_item_filter, row, false);
        choice.setText(name);
        choice.setOnClickListener(v -> {
            for (int i = 0; i < row.getChildCount(); i++) {
                row.getChildAt(i).setSelected(row.getChildAt(i) == v);
            }
            setFilter.onClick(v);
            refresh();
        });
        row.addView(choice);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dataSuccess(List list, boolean hasMore) {
        adapter.addAll(list, mRefresh);
    }

    @Override
    public void loadFinish(boolean hasMore) {
        RefreshHelper.finishLoading(hasMore, mRefreshLayout);
    }
}
