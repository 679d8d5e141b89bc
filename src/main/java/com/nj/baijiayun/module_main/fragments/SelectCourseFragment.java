/*
 * The course catalogue tab: the paged course list of the CourseContract presenter under two rows
 * of filter choices, the course types and the attribute values, which the SelectContract
 * presenter loads when the tab first shows. Choosing a filter reloads the list from its first
 * page; "全部" clears that filter. The status view (empty, error) covers the list alone, so the
 * filters stay usable.
 */
package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.module_common.temple.AbstractListFragment;
import com.nj.baijiayun.module_common.widget.MultipleStatusView;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.CourseClassifyWrapperBean;
import com.nj.baijiayun.module_main.bean.wrapper.CourseTypeWrapper;
import com.nj.baijiayun.module_main.mvp.contract.SelectContract;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

import javax.inject.Inject;

public class SelectCourseFragment extends AbstractListFragment<CourseContract.Presenter> implements SelectContract.View {
    @Inject
    SelectContract.Presenter mSelectPresenter;

    private LinearLayout llType;
    private LinearLayout llAttr;

    @Override
    public void takeView() {
        super.takeView();
        mSelectPresenter.takeView(this);
    }

    @Override
    public void dropView() {
        super.dropView();
        mSelectPresenter.dropView();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_select_course;
    }

    @Override
    public boolean needMultipleStatus() {
        return false;
    }

    @Override
    protected BaseRecyclerAdapter createRecyclerAdapter() {
        return Module_publicAdapterHelper.getDefaultAdapter(getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        FrameLayout list = view.findViewById(R.id.fl_list);
        list.removeView(mRefreshView);
        multipleStatusView = new MultipleStatusView(getContext(), mRefreshView);
        list.addView(multipleStatusView);
        llType = view.findViewById(R.id.ll_type);
        llAttr = view.findViewById(R.id.ll_attr);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mSelectPresenter.getCourseType();
        mSelectPresenter.getCourseClassify();
    }

    @Override
    public void setCourseType(List<CourseTypeWrapper.CourseTypeBean> types) {
        llType.removeAllViews();
        addChoice(llType, getString(R.string.main_filter_all), v -> mPresenter.setCourseType(0));
        for (CourseTypeWrapper.CourseTypeBean type : types) {
            addChoice(llType, type.getName(), v -> mPresenter.setCourseType(type.getType()));
        }
        llType.getChildAt(0).setSelected(true);
    }

    @Override
    public void setCourseClassify(List<CourseClassifyWrapperBean.AttrBean> attrs) {
        llAttr.removeAllViews();
        addChoice(llAttr, getString(R.string.main_filter_all), v -> mPresenter.setAttrValId(null));
        for (CourseClassifyWrapperBean.AttrBean attr : attrs) {
            addChoice(llAttr, attr.getName(), v -> mPresenter.setAttrValId(String.valueOf(attr.getId())));
        }
        llAttr.getChildAt(0).setSelected(true);
    }

    /**
     * Adds one choice to a filter row: a tap selects it alone in its row, sets the filter and
     * reloads the list.
     */
    private void addChoice(LinearLayout row, String name, View.OnClickListener setFilter) {
        TextView choice = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.main_item_filter, row, false);
        choice.setText(name);
        choice.setOnClickListener(v -> {
            for (int i = 0; i < row.getChildCount(); i++) {
                row.getChildAt(i).setSelected(row.getChildAt(i) == v);
            }
            setFilter.onClick(v);
            refresh();
        });
        row.addView(choice);
    }
}
