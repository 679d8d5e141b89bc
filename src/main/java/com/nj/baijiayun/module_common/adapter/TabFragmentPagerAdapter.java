/*
 * Pages a fixed list of fragments, each titled by the entry of the same index.
 */
package com.nj.baijiayun.module_common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages come from the caller's list itself, which is kept without a copy, so later changes to that
 * list change what is paged; titles must have at least as many entries as the list, or
 * getPageTitle(position) throws ArrayIndexOutOfBoundsException.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // With this behaviour only the page in view reaches RESUMED; the other pages stop at
        // STARTED, so a page's onResume runs when it becomes the visible one.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
