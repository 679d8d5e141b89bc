/*
 * Fills a chat message sent by the current user. Avatar, nick and send time are always shown, and
 * the content layout depends on the message type. Text shows either a plain bubble or, when the
 * quote has text, a reply bubble paired with the quoted text. Images show a thumbnail that opens a
 * full preview when tapped, and any other type hides every content view. Each branch sets the
 * visibility of all four content views because a recycled holder keeps whatever the previous item
 * left.
 */
package com.example.module_live.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_live.R;
import com.example.module_live.bean.im.MineMsgBean;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MineMsgHolder extends BaseMultipleTypeViewHolder<MineMsgBean> {
    public MineMsgHolder(ViewGroup parent) {
        super(parent);
        ((TextView) getView(R.id.tv_normal_msg)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int bindLayout() {
        return R.layout.live_mine_msg_item;
    }

    @Override
    public void bindData(MineMsgBean data, int position, BaseRecyclerAdapter adapter) {
        ImageLoader.with(getContext()).load(data.avatar).asCircle().into((ImageView) getView(R.id.iv_avatar));
        setText(R.id.tv_name, data.nick);
        setText(R.id.tv_time, TimeFormatHelper.getHourAndMinute(data.sendTime));

        // Comparing with the literal first means a null type falls through to the branch that
        // hides everything.
        if ("text".equals(data.type)) {
            // Both the raw quote and its extracted text must be non-empty, so a quote whose
            // getQuoteText() is empty counts as no quote.
            if (TextUtils.isEmpty(data.quote) || TextUtils.isEmpty(data.getQuoteText())) {
                setText(R.id.tv_normal_msg, data.text);
                setVisible(R.id.tv_normal_msg, true);
                setVisible(R.id.tv_reference_msg, false);
                setVisible(R.id.tv_referenced_msg, false);
            } else {
                setText(R.id.tv_reference_msg, data.text);
                setText(R.id.tv_referenced_msg, data.getQuoteText());
                setVisible(R.id.tv_normal_msg, false);
                setVisible(R.id.tv_reference_msg, true);
                setVisible(R.id.tv_referenced_msg, true);
            }
            setVisible(R.id.ll_image_msg, false);
        } else if ("image".equals(data.type)) {
            ImageLoader.with(getContext()).load(data.img).scale(3).into((ImageView) getView(R.id.iv_image_msg));
            setVisible(R.id.ll_image_msg, true);
            setVisible(R.id.tv_normal_msg, false);
            setVisible(R.id.tv_reference_msg, false);
            setVisible(R.id.tv_referenced_msg, false);
            // A tap opens the image preview route with data.img as the "path" extra, then reports
            // the click to SensorsData analytics.
            setOnClickListener(R.id.ll_image_msg, v -> {
                ARouter.getInstance().build("/public/image_preview").withString("path", data.img).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // An unknown type leaves only the header row of avatar, name and time.
            setVisible(R.id.ll_image_msg, false);
            setVisible(R.id.tv_normal_msg, false);
            setVisible(R.id.tv_reference_msg, false);
            setVisible(R.id.tv_referenced_msg, false);
        }
    }
}
