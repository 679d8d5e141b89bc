/*
 * A chapter row of the learning page's outline: its title, its number of periods and an arrow
 * that shows whether it is open; the page opens and closes it on a tap.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class LearnChapterHolder extends BaseMultipleTypeViewHolder<ChapterBean> {
    public LearnChapterHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_outline_chapter;
    }

    @Override
    public void bindData(ChapterBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, model.getTitle());
        setText(R.id.tv_num, model.getChild() == null ? "" : model.getChild().size() + "节");
        setImageResource(R.id.iv_arrow, model.getTreeItemAttr().isExpand()
                ? R.drawable.course_class_change_sanjiao_up : R.drawable.course_class_change_sanjiao_xiala);
    }
}
