/*
 * A refresh list: the refresh container with its own vertical RecyclerView inside. Screens give it
 * their adapter and one listener for both pull-down refresh and load-more, and finish each through
 * the container's calls.
 */
package com.nj.baijiayun.refresh.smartrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.SmartRefreshLayout;

public class NxRefreshView extends SmartRefreshLayout implements INxRefreshLayout {

    private final RecyclerView mRecyclerView;
    private INxOnRefreshListener mOnRefreshListener;

    public NxRefreshView(Context context) {
        this(context, null);
    }

    public NxRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Below the container's bars.
        addView(mRecyclerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnRefreshLoadMoreListener(INxOnRefreshListener listener) {
        mOnRefreshListener = listener;
        setOnLoadMoreListener(refreshLayout -> {
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onLoadMore(this);
            }
        });
    }

    @Override
    protected void onRefresh() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }
}
