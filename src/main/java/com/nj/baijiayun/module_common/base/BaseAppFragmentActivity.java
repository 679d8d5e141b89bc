/*
 * A screen whose content is a stack of fragments in R.id.frameLayout: initView loads the fragment
 * from createFragment() as the root, and start and pop move through the stack.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.mvp.BasePresenter;

public abstract class BaseAppFragmentActivity<T extends BasePresenter> extends BaseAppActivity<T> {

    protected abstract BaseAppFragment createFragment();

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadRootFragment(R.id.frameLayout, createFragment());
        }
    }
}
