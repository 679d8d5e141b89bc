/*
 * A learned course's outline (bound in the app's graph; no screen opens it): chapters open and
 * close on a tap, a live period opens the course's learning page and any other its player.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The module injects the course id (Qualifier1) and course type (Qualifier2) from the launching
 * Intent, and every navigation from a row reuses them.
 */
public class MyLearnedCourseDetailActivity extends BaseAppActivity<MyLearnedDetailContract.Presenter> implements MyLearnedDetailContract.View {
    @Qualifier1
    @Inject
    int mCourseId;
    @Qualifier2
    @Inject
    int mCourseType;
    private BaseMultipleTypeRvAdapter mAdapter;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_my_learned_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("课程目录");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter comes from Module_courseAdapterHelper and renders the mixed chapter and
        // period rows the presenter sends.
        mAdapter = Module_courseAdapterHelper.getLearneddetailAdapter(this);
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        mAdapter.setOnItemClickListener((holder, position, view, item) -> {
            // Taps on rows that are not a SectionBean do nothing here.
            if (!(item instanceof SectionBean)) {
                return;
            }
            SectionBean section = (SectionBean) item;
            // Period type 1 opens /course/learn/detail with the course id and type only. Any other
            // type opens /course/my_learned_detail and also passes the period's id as "chapterId".
            if (section.getPeriodType() == 1) {
                ARouter.getInstance().build("/course/learn/detail").withInt("courseId", mCourseId)
                        .withInt("courseType", mCourseType).navigation();
            } else {
                ARouter.getInstance().build("/course/my_learned_detail").withInt("courseType", mCourseType)
                        .withInt("courseId", mCourseId).withInt("chapterId", section.getId()).navigation();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loads the outline once; the result arrives in setOutline.
        mPresenter.getOutline();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setOutline(List<Object> outline) {
        // Replaces the list with the presenter's outline, whose periods already carry the course
        // id.
        mAdapter.addAll(outline, true);
    }
}
