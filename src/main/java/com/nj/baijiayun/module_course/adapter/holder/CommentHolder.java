/*
 * Binds one comment item into a list row: a circular avatar, the nickname, the creation time and
 * the comment text. The adapter creates the holder with its parent, inflates the layout from
 * bindLayout, then calls bindData for each position.
 */
package com.nj.baijiayun.module_course.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.CommentBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class CommentHolder extends BaseMultipleTypeViewHolder<CommentBean.CommentItemBean> {

    public CommentHolder(ViewGroup parent) {

        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_comment;
    }

    @Override
    public void bindData(CommentBean.CommentItemBean model, int position, BaseRecyclerAdapter adapter) {
        ImageLoader.with(getContext()).load(model.getAvatar()).asCircle().into((ImageView) getView(R.id.iv_avatar));
        setText(R.id.tv_name, model.getNickname());
        // The raw creation value is never shown; it always passes through
        // TimeFormatHelper.getFullDate first.
        setText(R.id.tv_time, TimeFormatHelper.getFullDate(model.getCreatedAt()));
        setText(R.id.tv_content, model.getContent());
    }
}
