/*
 * Binds a channel entry to a single-line item by showing its name in the title view; it holds no
 * state and handles no clicks.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.wx.ChannelInfoBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class ChannelHolder extends BaseMultipleTypeViewHolder<ChannelInfoBean> {
    public ChannelHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_channel;
    }

    @Override
    public void bindData(ChannelInfoBean bean, int position, BaseRecyclerAdapter adapter) {
        // Only the name is shown; other fields of the bean are not used.
        setText(R.id.tv_title,bean.getName());
    }
}
