/*
 * A screen that shows one web-view fragment in R.id.frameLayout: initView builds it from the
 * launch extras through createFragment and loads it. No Dagger binding covers these screens, so
 * they are not injected.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;

import com.nj.baijiayun.module_common.R;

public abstract class BaseWebViewActivity extends BaseAppActivity {
    protected BaseWebViewFragment baseAppWebViewFragment;

    public abstract BaseWebViewFragment createFragment(Bundle extras);

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.common_activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Object restored = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            if (restored instanceof BaseWebViewFragment) {
                baseAppWebViewFragment = (BaseWebViewFragment) restored;
            }
        }
        if (baseAppWebViewFragment == null) {
            baseAppWebViewFragment = createFragment(getIntent().getExtras());
            loadRootFragment(R.id.frameLayout, baseAppWebViewFragment);
        }
    }

    @Override
    protected void registerListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }
}
