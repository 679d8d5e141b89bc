/*
 * The course introduction block of the detail page: the course's HTML, loaded like the notes block
 * once the row is attached, under its own title.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class DetailDescHolder extends DetailNoteHolder {
    public DetailDescHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindData(String htmlData, int position, BaseRecyclerAdapter adapter) {
        super.bindData(htmlData, position, adapter);
        setVisible(R.id.course_textview, true);
    }
}
