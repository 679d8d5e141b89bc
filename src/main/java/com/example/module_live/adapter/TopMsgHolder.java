/*
 * Fills a pinned message row with the sender's nick, a role badge, the message text and, when
 * present, the quoted text under a divider line.
 */
package com.example.module_live.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.example.module_live.R;
import com.example.module_live.bean.im.MsgBody;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class TopMsgHolder extends BaseMultipleTypeViewHolder<MsgBody> {
    /**
     * Lookup from role to badge drawable, built per holder in the constructor. Roles missing from
     * it, null included, hide the badge.
     */
    Map<String, Integer> map = new HashMap<>();

    public TopMsgHolder(ViewGroup parent) {
        super(parent);
        map.put("ANCHOR", R.drawable.live_teacher_icon);
        map.put("ADMIN", R.drawable.live_zhujiao_icon);
    }

    @Override
    public int bindLayout() {
        return R.layout.live_top_msg_item;
    }

    @Override
    public void bindData(MsgBody data, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_name, data.nick);
        if (map.containsKey(data.role)) {
            setImageResource(R.id.iv_role, map.get(data.role));
            setVisible(R.id.iv_role, true);
        } else {
            setVisible(R.id.iv_role, false);
        }

        setText(R.id.tv_content, data.text);

        // An empty or null quote hides both the divider and the quote view, so a recycled row does
        // not keep a previous item's quote.
        if (!TextUtils.isEmpty(data.quote)) {
            setText(R.id.tv_quote, data.getQuoteText());
            setVisible(R.id.tv_line, true);
            setVisible(R.id.tv_quote, true);
        } else {
            setVisible(R.id.tv_line, false);
            setVisible(R.id.tv_quote, false);
        }

    }
}
