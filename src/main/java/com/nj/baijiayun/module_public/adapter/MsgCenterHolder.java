/*
 * Binds one message-center row and handles its tap. bindData fills the icon, title, content, date
 * and unread badge from the row's bean. The constructor's listener clears that unread count and
 * asks the adapter to rebind the same position so the badge disappears. It then posts an
 * UpdateReadStateEvent on the RxBus so subscribers can refresh read state, and routes to the
 * message list screen with the row's title and message type.
 */
package com.nj.baijiayun.module_public.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.MsgCenterBean;
import com.nj.baijiayun.module_public.event.UpdateReadStateEvent;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MsgCenterHolder extends BaseMultipleTypeViewHolder<MsgCenterBean> {
    public MsgCenterHolder(ViewGroup parent) {
        super(parent);
        getConvertView().setOnClickListener(v -> {
            // With no model recorded for the click, the tap is still tracked but nothing else
            // happens.
            if (getClickModel() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A row already at 0 skips the reset, the rebind and the event, and only navigates.
            if (getClickModel().getNumber() > 0) {
                getClickModel().setNumber(0);
                getAdapter().notifyItemChanged(getClickPosition());
                RxBus.getInstanceBus().post(new UpdateReadStateEvent());
            }
            ARouter.getInstance().build("/public/msg_list")
                    .withString("title", getClickModel().getTitle())
                    .withString("type", getClickModel().getMessage_type())
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.public_msg_center_item;
    }

    @Override
    public void bindData(MsgCenterBean bean, int position, BaseRecyclerAdapter adapter) {
        ImageLoader.with(getContext()).load(bean.getIcon()).into((ImageView) getView(R.id.iv_icon));
        setText(R.id.tv_title, bean.getTitle());
        setText(R.id.tv_content, bean.getContent());
        setText(R.id.tv_time, bean.getDate());
        // Counts 1 to 9 show the digit and counts above 9 show an ellipsis, so 12 shows ···. A
        // count of 0 or less hides the badge.
        if (bean.getNumber() > 0) {
            if (bean.getNumber() > 9) {
                setText(R.id.tv_num, "···");
            } else {
                setText(R.id.tv_num, String.valueOf(bean.getNumber()));
            }
            setVisible(R.id.tv_num, true);
        } else {
            setVisible(R.id.tv_num, false);
        }

    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
