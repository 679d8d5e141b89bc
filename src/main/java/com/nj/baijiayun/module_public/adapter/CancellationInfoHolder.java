/*
 * View holder for a multi-type recycler list that shows one plain string per row in the
 * cancellation info layout, writing it into the title view.
 */
package com.nj.baijiayun.module_public.adapter;

import android.view.ViewGroup;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class CancellationInfoHolder extends BaseMultipleTypeViewHolder<String> {
    public CancellationInfoHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.public_cancellation_info_item;
    }

    @Override
    public void bindData(String model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title,model);
    }
}
