/*
 * Fills a chat message from another participant, using the same type dispatch as the user's own
 * messages but adding a role badge and tappable links. For senders whose role is ANCHOR or ADMIN,
 * the text is wrapped in a SpannableString and each link found by LinkClickSpan.linkString becomes
 * a LinkClickSpan. Other senders' text is shown plain. In a reply, the quoted text gets links only
 * when the quoted author's role is ANCHOR or ADMIN, whatever the replier's role.
 */
package com.example.module_live.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_live.R;
import com.example.module_live.bean.im.OtherMsgBean;
import com.example.module_live.ui.helper.LinkClickSpan;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OtherMsgHolder extends BaseMultipleTypeViewHolder<OtherMsgBean> {
    public OtherMsgHolder(ViewGroup parent) {
        super(parent);
        ((TextView) getView(R.id.tv_normal_msg)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) getView(R.id.tv_reference_msg)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) getView(R.id.tv_referenced_msg)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int bindLayout() {
        return R.layout.live_other_msg_item;
    }

    @Override
    public void bindData(OtherMsgBean data, int position, BaseRecyclerAdapter adapter) {
        ImageLoader.with(getContext()).load(data.avatar).asCircle().into((ImageView) getView(R.id.iv_avatar));
        setText(R.id.tv_name, data.nick);
        // The badge shows only for ANCHOR and ADMIN. The image is chosen separately: ADMIN gets
        // the zhujiao icon and every other role the teacher icon, which stays hidden unless the
        // role is ANCHOR.
        setVisible(R.id.iv_role, "ANCHOR".equals(data.role) || "ADMIN".equals(data.role));
        setImageResource(R.id.iv_role, "ADMIN".equals(data.role) ? R.drawable.live_zhujiao_icon : R.drawable.live_teacher_icon);
        setText(R.id.tv_time, TimeFormatHelper.getHourAndMinute(data.sendTime));

        if ("text".equals(data.type)) {
            // Spans are built for every text message, even when the sender's role later picks the
            // plain text.
            List<String> linkList = LinkClickSpan.linkString(data.text);
            SpannableString ss = new SpannableString(data.text);
            int from = 0;
            for (int i = 0; i < linkList.size(); i++) {
                // Each link is searched for from the end of the previous one, so a link string that
                // appears twice is spanned at each of its positions. The end index is that start
                // plus the link's length, an exclusive bound.
                int start = data.text.indexOf(linkList.get(i), from);
                from = start + linkList.get(i).length();
                ss.setSpan(new LinkClickSpan(linkList.get(i)), start,
                        from,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (TextUtils.isEmpty(data.quote) || TextUtils.isEmpty(data.getQuoteText())) {
                // Only ANCHOR and ADMIN messages get the spanned version; other senders' links
                // stay plain text.
                setText(R.id.tv_normal_msg, "ANCHOR".equals(data.role) || "ADMIN".equals(data.role) ? ss : data.text);
                setVisible(R.id.tv_normal_msg, true);
                setVisible(R.id.tv_reference_msg, false);
                setVisible(R.id.tv_referenced_msg, false);
            } else {
                setText(R.id.tv_reference_msg, "ANCHOR".equals(data.role) || "ADMIN".equals(data.role) ? ss : data.text);

                // The same span building is repeated for the quoted text, with getQuoteText() as
                // the source for both the search and the positions.
                List<String> linkList_v = LinkClickSpan.linkString(data.getQuoteText());
                SpannableString ss_v = new SpannableString(data.getQuoteText());
                int from_v = 0;
                for (int i = 0; i < linkList_v.size(); i++) {
                    int start_v = data.getQuoteText().indexOf(linkList_v.get(i), from_v);
                    from_v = start_v + linkList_v.get(i).length();
                    ss_v.setSpan(new LinkClickSpan(linkList_v.get(i)), start_v,
                            from_v,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Whether the quoted links are clickable follows getQuoteRole(), the quoted
                // author's role, not the current sender's.
                setText(R.id.tv_referenced_msg, "ANCHOR".equals(data.getQuoteRole()) || "ADMIN".equals(data.getQuoteRole()) ? ss_v : data.getQuoteText());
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
            // An unknown type leaves only the header row of avatar, name, badge and time.
            setVisible(R.id.ll_image_msg, false);
            setVisible(R.id.tv_normal_msg, false);
            setVisible(R.id.tv_reference_msg, false);
            setVisible(R.id.tv_referenced_msg, false);
        }
    }
}
