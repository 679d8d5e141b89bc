/*
 * Shows a titled vertical list of courses. bindData fills the list afresh for position 0 and adds
 * to it for other positions, and an empty list clears it only at position 0. setTitle and
 * showTopEmpty let the owner set the heading and an empty marker.
 */
package com.nj.baijiayun.module_main.adapter.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

public class MyCourseHolder extends BaseMultipleTypeViewHolder<List<CourseInfo>> {
    public MyCourseHolder(ViewGroup parent) {
        super(parent);
        RecyclerView outline = getView(R.id.recyclerView);
        outline.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        outlineAdapter = Module_publicAdapterHelper.getMain_courseAdapter(getContext());
        outline.setAdapter(outlineAdapter);
        // Nested scrolling is disabled so the list moves with its parent instead of scrolling
        // itself.
        outline.setNestedScrollingEnabled(false);
    }

    public final BaseMultipleTypeRvAdapter outlineAdapter;

    public BaseMultipleTypeRvAdapter getOutlineAdapter() {
        return outlineAdapter;
    }

    @Override
    public int bindLayout() {
        return R.layout.main_my_course_adapter;
    }

    @Override
    public void bindData(List<CourseInfo> data, int position, BaseRecyclerAdapter adapter) {
        if (data == null) {
            return;
        }
        // The replace flag is true only for position 0. That bind starts the list afresh, the way
        // the other holders do their first fill, while other positions pass false, which those
        // holders use to add items below the ones already shown.
        if (data.size() > 0) {
            //添加数据
            outlineAdapter.addAll(data,  position == 0);
        } else {
            // An empty list at any other position leaves the existing courses in place.
            if (position == 0) {
                outlineAdapter.clear();
            }
        }
    }

    public void setTitle(String title){
        setText(R.id.tv_title, title);
    }
    /**
     * Toggles the v_empty view above the list; this holder never calls it itself.
     */
    public void showTopEmpty(boolean show){
        setVisible(R.id.v_empty, show);
    }
}
