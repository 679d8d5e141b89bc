/*
 * Shows a course's teachers as a horizontal list inside a detail-page item. On each bindData it
 * sets up the nested RecyclerView with a horizontal layout manager and 35-unit spacing without
 * edge space, builds a new SimpleTeacherInfoAdapter whose item clicks do nothing, and adds the
 * teachers. setMarginTop lets the page set the item's top offset in dp.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.adapter.SimpleTeacherInfoAdapter;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.nj.baijiayun.refresh.recycleview.SpaceItemDecoration;

import java.util.List;

public class DetailTeacherHolder extends BaseMultipleTypeViewHolder<List<PublicTeacherBean>> {
    public DetailTeacherHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_detail_wx_teacher;
    }

    public void setMarginTop(int top) {
        // The cast requires the item's layout params to be LinearLayout.LayoutParams; any other
        // parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getConvertView().getLayoutParams();
        // The argument is in dp and is converted to pixels before it is applied.
        layoutParams.topMargin = DensityUtil.dip2px(top);
        getConvertView().setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(List<PublicTeacherBean> model, int position, BaseRecyclerAdapter adapter) {
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        // Nested scrolling is off so horizontal swiping does not compete with the outer vertical
        // list.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(SpaceItemDecoration.create().setSpace(35).setIncludeEdge(false).setLayoutManagerType(LinearLayoutManager.HORIZONTAL));
        }
        // A new adapter is built on every bind, so the list only ever shows the teachers passed in
        // this call.
        SimpleTeacherInfoAdapter mAdapter = new SimpleTeacherInfoAdapter(getContext());
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PublicTeacherBean>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, View itemView, PublicTeacherBean model) {
                // 点击老师不做跳转
            }
        });
        rv.setAdapter(mAdapter);
        mAdapter.addAll(model);
    }
}
