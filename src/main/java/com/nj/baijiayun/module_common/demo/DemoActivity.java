/*
 * Shows the demo layout and, while building the view, calls the injected presenter's test method.
 * The processing and listener hooks are left empty.
 */
package com.nj.baijiayun.module_common.demo;

import android.os.Bundle;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.base.BaseAppActivity;

public class DemoActivity extends BaseAppActivity<DemoContract.Presenter> {

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.common_activity_demo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mPresenter must already be injected here, or this call throws a NullPointerException.
        mPresenter.test();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState){


    }

    @Override
    protected void registerListener() {

    }

    @Override
    public boolean needMultipleStatus() {
        return true;
    }
}
