/*
 * Shows an about screen inside a web-view activity whose content fragment is a
 * BaseAppWebViewFragment. Two links open the user registration and user protection agreement pages
 * in a web view without the app title. Activity results are passed on to the web fragment so it
 * sees results of screens it started.
 */
package com.nj.baijiayun.module_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseWebViewActivity;
import com.nj.baijiayun.module_common.base.BaseWebViewFragment;
import com.nj.baijiayun.module_common.helper.FragmentCreateHelper;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Route(path = "/main/about")
public class AboutActivity extends BaseWebViewActivity {

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_about_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The inherited fragment field can be null, for example before the fragment is created,
        // and the result is then dropped after the superclass has handled it.
        if (baseAppWebViewFragment != null) {
            baseAppWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public BaseWebViewFragment createFragment(Bundle bundle) {
        // The bundle the base activity passes in becomes the arguments of a new
        // BaseAppWebViewFragment.
        return FragmentCreateHelper.newInstance(bundle, BaseAppWebViewFragment.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.tv_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ConstsH5Url turns the relative path into a full address, and the name parameter
                // selects which agreement page is shown.
                JumpHelper.jumpWebViewNoNeedAppTitle(ConstsH5Url.getUrl("/treaty?name=user_register_contract"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_zhence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the other link, only with a different name parameter.
                JumpHelper.jumpWebViewNoNeedAppTitle(ConstsH5Url.getUrl("/treaty?name=user_protect_contract"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
