/*
 * The user's own courses (route /course/my_course): a tab per course type with its count, and
 * under it MyCourseFragment with the selected type's courses. The screen is the presenter's view
 * and hands the fragment the pages it loads; the fragment asks for them through the same presenter.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.bean.MyCourseTypeBean;

import java.util.List;

@Route(path = "/course/my_course")
public class MyCourseActivity extends BaseAppActivity<MyLearnedCourseContract.Presenter> implements MyLearnedCourseContract.View {
    private TabLayout mTabLayout;
    private MyCourseFragment mFragment;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_my_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("我的课程");
        mTabLayout = findViewById(R.id.tabLayout);
        mFragment = new MyCourseFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commitNow();
    }

    @Override
    protected void registerListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mFragment.setType((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getCourseTypeDefault();
    }

    /**
     * The first answer builds the tabs, which selects the first and loads its courses; later ones
     * count each tab's type again, and a type no longer listed (no course left) loses its tab.
     */
    @Override
    public void setTabs(List<MyCourseTypeBean> courseNumList) {
        if (mTabLayout.getTabCount() == 0) {
            for (MyCourseTypeBean type : courseNumList) {
                mTabLayout.addTab(mTabLayout.newTab().setTag(type.getType()));
            }
        }
        for (int i = mTabLayout.getTabCount() - 1; i >= 0; i--) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            MyCourseTypeBean counted = null;
            for (MyCourseTypeBean type : courseNumList) {
                if (tab.getTag().equals(type.getType())) {
                    counted = type;
                }
            }
            if (counted == null) {
                mTabLayout.removeTab(tab);
            } else {
                tab.setText(counted.getName() + "(" + counted.getNum() + ")");
            }
        }
    }

    @Override
    public void setCourseInfo(List<CourseInfo> courseInfo, int total) {
        mFragment.setCourseInfo(courseInfo, total);
    }

    @Override
    public void loadCourseFail() {
        mFragment.loadCourseFail();
    }

    @Override
    public void removeCourseSuccess(int courseId) {
        mFragment.removeCourse(courseId);
    }
}
