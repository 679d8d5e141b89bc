/*
 * A chapter row of the detail page's outline: its title and an arrow; a tap opens or closes the
 * chapter's periods below it.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.ExpandHelper;

/**
 * LearnChapterHolder and MyLearnedCourseChapterHolder extend this class, so any change to its
 * click or binding also reaches them.
 */
public class ChapterHolder extends BaseMultipleTypeViewHolder<ChapterBean> {
    public ChapterHolder(ViewGroup parent) {
        super(parent);
        // The click position is read at tap time, so it stays correct after periods above this row
        // were inserted or removed, and ExpandHelper toggles that row's children on the adapter.
        itemView.setOnClickListener(v -> ExpandHelper.expandOrCollapseTree(getAdapter(), getClickPosition()));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_outline_chapter;
    }

    @Override
    public void bindData(ChapterBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, model.getTitle());
        // The arrow follows the expand flag as it is at bind time, with the up drawable for an
        // open chapter and the down one for a closed chapter.
        setImageResource(R.id.iv_arrow, model.getTreeItemAttr().isExpand()
                ? R.drawable.course_class_change_sanjiao_up : R.drawable.course_class_change_sanjiao_xiala);
    }
}
