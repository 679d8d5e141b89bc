/*
 * A period row of a learned course's outline: its type, title, time and how much of it was learned.
 */
package com.nj.baijiayun.module_course.adapter.my_course;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

/**
 * This holder reuses the outline section layout, but its tv_try_see label shows learning progress
 * here instead of a trial mark.
 */
public class MyLearnedCourseSectionHolder extends BaseMultipleTypeViewHolder<SectionBean> {
    public MyLearnedCourseSectionHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_outline_section;
    }

    @Override
    public void bindData(SectionBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_type, model.getPeriodTypeString());
        setText(R.id.tv_title, model.getPeriodsTitle());
        setText(R.id.tv_time, model.getTimeText());
        // The time view is hidden when the text is null or empty, so no blank line is left.
        setVisible(R.id.tv_time, !TextUtils.isEmpty(model.getTimeText()));
        // The learned percentage goes into the try-see label, for example a progress of 35 shows
        // "已学35%".
        setText(R.id.tv_try_see, "已学" + model.getLearning_progress() + "%");
        // The label appears only when progress is above zero, so a progress of 0 hides it.
        setVisible(R.id.tv_try_see, model.getLearning_progress() > 0);
    }
}
