/*
 * Binds one entry of a message list: its formatted creation time, its content, and a divider with
 * a "more" label that appear only when the entry has an app scheme. Tapping the row opens that
 * scheme through StartTypeClassUtil. The footer tip shows only under the last row.
 */
package com.nj.baijiayun.module_public.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.MsgListBean;
import com.nj.baijiayun.module_public.helper.videoplay.StartTypeClassUtil;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MsgListHolder extends BaseMultipleTypeViewHolder<MsgListBean> {

    public MsgListHolder(ViewGroup parent) {
        super(parent);

    }

    @Override
    public int bindLayout() {
        return R.layout.public_msg_list_item;
    }

    @Override
    public void bindData(MsgListBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_time, TimeFormatHelper.getFullDateNoSec(model.getCreated_at()));
        setText(R.id.tv_content, model.getContent());
        if (TextUtils.isEmpty(model.getAppscheme())) {
            setVisible(R.id.view_line, false);
            setVisible(R.id.tv_more, false);
        } else {
            setVisible(R.id.view_line, true);
            setVisible(R.id.tv_more, true);
        }
        // The listener is replaced on every bind, so the captured model is always the item now
        // shown in this view, not one from an earlier binding of a recycled view.
        setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scheme is checked again at tap time, so a row without one swallows the tap
                // apart from tracking.
                if (!TextUtils.isEmpty(model.getAppscheme())) {
                    StartTypeClassUtil.startScheme(model.getAppscheme());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With 5 items the tip shows only at position 4, because 4 equals the item count minus
        // one.
        setVisible(R.id.tv_tip, position == adapter.getItemCount() - 1);
    }
}
