/*
 * Hosts a vertical nested list of course comments inside a course detail page and toggles an
 * empty-state label. Items come from an adapter supplied by Module_courseAdapterHelper. The public
 * bindData overload can either append or replace, while the adapter-driven bindData always
 * replaces.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.CommentBean;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

public class DetailCommentHolder extends BaseMultipleTypeViewHolder<List<CommentBean.CommentItemBean>> {
    public final BaseMultipleTypeRvAdapter mAdapter;

    public DetailCommentHolder(ViewGroup parent, BaseAppActivity activity) {
        super(parent);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = Module_courseAdapterHelper.getCommentAdapter(getContext());
        rv.setAdapter(mAdapter);
        // Nested scrolling is off so that the inner list scrolls with the outer page instead of on
        // its own.
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_detail_wx_comment;
    }

    @Override
    public void bindData(List<CommentBean.CommentItemBean> model, int position, BaseRecyclerAdapter adapter) {
        // The adapter callback always replaces the contents and leaves tv_empty as it was.
        mAdapter.addAll(model, true);
    }

    /**
     * With refresh false, the items are appended; the empty label then reflects the total count
     * after the change, not just this batch.
     */
    public void bindData(List<CommentBean.CommentItemBean> model, boolean refresh) {
        mAdapter.addAll(model, refresh);
        if (mAdapter.getItemCount() > 0) {
            setVisible(R.id.tv_empty, false);
        } else {
            setVisible(R.id.tv_empty, true);
        }
    }
}
