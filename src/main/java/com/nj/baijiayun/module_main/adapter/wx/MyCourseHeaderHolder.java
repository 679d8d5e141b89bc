/*
 * Binds a section header row by writing the given string into its title view.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class MyCourseHeaderHolder extends BaseMultipleTypeViewHolder<String> {

    public MyCourseHeaderHolder(ViewGroup parentView) {
        super(parentView);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_my_course_header;
    }

    @Override
    public void bindData(String model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title,model);
    }
}
