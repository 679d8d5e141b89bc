/*
 * The holder of one item type in a multi-type list. It inflates its own layout (bindLayout) for
 * the given parent, so it is built the same way by the holder factories and by hand as a header
 * view. The adapter hands it each item through bindData; getClickModel is the item it shows, and
 * itemInnerViewClickCallBack reports a tap on an inner view to the adapter's item-click listener.
 * A holder that handles taps on its whole row itself says so in isNeedClickRootItemViewInHolder.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseMultipleTypeViewHolder<T> extends BaseViewHolder {

    private T mModel;

    /**
     * The row's layout is only known once the subclass exists, so the holder's root is a frame
     * that takes over the layout params the parent gives the inflated layout, and holds it.
     */
    public BaseMultipleTypeViewHolder(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        View content = LayoutInflater.from(parent.getContext()).inflate(bindLayout(), parent, false);
        itemView.setLayoutParams(content.getLayoutParams());
        ((FrameLayout) itemView).addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract int bindLayout();

    public abstract void bindData(T model, int position, BaseRecyclerAdapter adapter);

    /**
     * True when the holder listens to taps on its whole row itself; the adapter then leaves the
     * row's click to it.
     */
    public boolean isNeedClickRootItemViewInHolder() {
        return false;
    }

    void bind(T model, int position, BaseRecyclerAdapter adapter) {
        mModel = model;
        mAdapter = adapter;
        bindData(model, position, adapter);
    }

    public T getClickModel() {
        return mModel;
    }

    public int getClickPosition() {
        return getItemPosition();
    }

    protected void itemInnerViewClickCallBack(View view) {
        if (mAdapter != null) {
            mAdapter.onItemClick(this, view);
        }
    }
}
