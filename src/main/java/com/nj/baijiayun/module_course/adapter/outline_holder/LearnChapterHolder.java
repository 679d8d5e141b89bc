/*
 * A chapter row of the learning page's outline: its title, its number of periods and an arrow that
 * shows whether it is open; a tap opens or closes the chapter's periods below it (the page's own
 * item listener takes periods only).
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class LearnChapterHolder extends ChapterHolder {
    public LearnChapterHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindData(ChapterBean model, int position, BaseRecyclerAdapter adapter) {
        super.bindData(model, position, adapter);
        setText(R.id.tv_num, model.getChild() == null ? "" : model.getChild().size() + "节");
    }
}
