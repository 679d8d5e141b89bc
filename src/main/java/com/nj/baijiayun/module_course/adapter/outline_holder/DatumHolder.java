/*
 * A course material row of an outline: its title.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.DatumBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

/**
 * This holder shares its layout with MyLearnedDatumHolder and binds only the title.
 */
public class DatumHolder extends BaseMultipleTypeViewHolder<DatumBean> {
    public DatumHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_outline_datum;
    }

    @Override
    public void bindData(DatumBean model, int position, BaseRecyclerAdapter adapter) {
        // The title is set on every bind, so a recycled row shows the current material and not the
        // previous one.
        setText(R.id.tv_title, model.getTitle());
    }
}
