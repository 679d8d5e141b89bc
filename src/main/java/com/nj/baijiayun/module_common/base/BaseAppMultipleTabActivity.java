/*
 * A screen of tabs over a ViewPager of fragments, found in the screen's layout as R.id.tabLayout
 * and R.id.view_pager. initView calls setTab, which by default pages addFragment() under the
 * titles of addTabs(); a screen may fill the tabs itself through initTab.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.adapter.TabFragmentPagerAdapter;
import com.nj.baijiayun.module_common.helper.TabLayoutHelper;
import com.nj.baijiayun.module_common.mvp.BasePresenter;

import java.util.ArrayList;

public abstract class BaseAppMultipleTabActivity<T extends BasePresenter> extends BaseAppActivity<T> {
    protected ArrayList<Fragment> fragments;
    protected ViewPager mVp;
    protected TabLayout mTabLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mVp = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tabLayout);
        setTab();
    }

    public void setTab() {
        initTab(addTabs(), addFragment());
    }

    public void initTab(String[] titles, ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        mVp.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mVp);
        if (isNeedAdjust()) {
            TabLayoutHelper.setIndicatorWithEqualsText(mTabLayout, DensityUtil.getScreenWidth());
        }
    }

    public abstract ArrayList<Fragment> addFragment();

    public abstract String[] addTabs();

    public boolean isNeedAdjust() {
        return false;
    }
}
