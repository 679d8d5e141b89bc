/*
 * Shows the learning outline as a vertical RecyclerView nested in a detail-page item, built the
 * same way as the course-detail outline holder but with the adapter from
 * Module_courseAdapterHelper.getLearnoutlineAdapter and a separate layout. bindData passes the
 * list to the adapter and picks either a section tag or the "包含课程" title. expand lets the page
 * open or close a tree node by its position in the inner adapter, and showLookAll, hideTitle and
 * hideLine adjust the surrounding chrome.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.helper.CourseHelper;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.ExpandHelper;

import java.util.List;

public class LearnOutlineHolder extends BaseMultipleTypeViewHolder<List<Object>> {

    /**
     * Created once in the constructor and kept across binds; getOutlineAdapter exposes it.
     */
    public final BaseMultipleTypeRvAdapter outlineAdapter;

    public LearnOutlineHolder(ViewGroup parent) {
        super(parent);
        RecyclerView outlineRv = (RecyclerView) getView(R.id.rv);
        outlineRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        outlineAdapter = Module_courseAdapterHelper.getLearnoutlineAdapter(getContext());
        outlineRv.setAdapter(outlineAdapter);
        // Nested scrolling is off so the outline scrolls with the outer page.
        outlineRv.setNestedScrollingEnabled(false);
    }

    public BaseMultipleTypeRvAdapter getOutlineAdapter() {
        return outlineAdapter;
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_detail_learn_outline;
    }

    @Override
    public void bindData(List<Object> model, int position, BaseRecyclerAdapter adapter) {
        // A null or empty list leaves the adapter contents and the title unchanged.
        if (model != null && model.size() > 0) {
            Log.e("szfdzf", "model.get(0):" + model.get(0));
            // If CourseHelper.needAddOnlySectionTag accepts the list, the adapter tag is set;
            // otherwise it is cleared. The header reads "包含课程" when a PublicCourseBean is the
            // first element and "课程大纲" otherwise.
            if (CourseHelper.needAddOnlySectionTag(model)) {
                outlineAdapter.setTag(true);
            } else {
                outlineAdapter.setTag(false);
            }
            setText(R.id.course_textview, model.get(0) instanceof PublicCourseBean ? "包含课程" : "课程大纲");
            outlineAdapter.addAll(model, true);
        }
    }

    /**
     * position indexes the inner outlineAdapter rather than the outer list, and
     * ExpandHelper.expandOrCollapseTree decides whether to open or close the node there.
     */
    public void expand(int position) {
        ExpandHelper.expandOrCollapseTree(outlineAdapter, position);
    }

    /**
     * 查看全部按钮
     */
    public void showLookAll(boolean visible, View.OnClickListener listener) {
        // The listener is attached even while the button is hidden.
        setVisible(R.id.ll_look_all, visible);
        setOnClickListener(R.id.ll_look_all, listener);
    }

    /**
     * 隐藏头部标题
     */
    public void hideTitle() {
        setVisible(R.id.course_textview, false);
        setVisible(R.id.view_line, false);
    }

    public void hideLine() {
        setVisible(R.id.view_line, false);
    }
}
