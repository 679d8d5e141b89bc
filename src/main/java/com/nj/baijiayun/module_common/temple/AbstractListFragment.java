/*
 * A fragment showing a presenter's paged list in a refresh list (R.id.refreshLayout): it loads the
 * first page when the view is ready, pulling down loads it again and scrolling to the end loads
 * the next page. A first page replaces the adapter's items, later pages are appended.
 */
package com.nj.baijiayun.module_common.temple;

import android.view.View;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.helper.RefreshHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.smartrv.INxOnRefreshListener;
import com.nj.baijiayun.refresh.smartrv.INxRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import java.util.List;

public abstract class AbstractListFragment<T extends AbstractListPresenter> extends BaseAppFragment<T> implements IMultiRecyclerView {
    protected NxRefreshView mRefreshView;
    protected BaseRecyclerAdapter mAdapter;
    private boolean mRefresh;

    protected abstract BaseRecyclerAdapter createRecyclerAdapter();

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.common_fragment_list;
    }

    @Override
    protected void initView(View root) {
        mRefreshView = root.findViewById(R.id.refreshLayout);
        mAdapter = createRecyclerAdapter();
        mRefreshView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        mRefreshView.setOnRefreshLoadMoreListener(new INxOnRefreshListener() {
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
    protected void processLogic() {
        refresh();
    }

    protected void refresh() {
        mRefresh = true;
        mPresenter.getList(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dataSuccess(List l, boolean hasMore) {
        mAdapter.addAll(l, mRefresh);
        mRefresh = true;
    }

    @Override
    public void loadFinish(boolean needLoadMore) {
        RefreshHelper.finishLoading(needLoadMore, mRefreshView);
    }
}
