/*
 * Final screen of the cancellation flow. It removes the back button and ignores the back key, so
 * the enter button is the only way out. That button clears the stored account info and then opens
 * the home route.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Route(path = "/public/cancellation_success")
public class CancellationSuccessActivity extends BaseAppActivity {

    TextView tv_enter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("注销账号");
        hideBackBtn();
        tv_enter = findViewById(R.id.tv_enter);
    }

    @Override
    protected void registerListener() {
        tv_enter.setOnClickListener(v -> {
            // The local account info is removed before navigating, so the home screen opens
            // without the cancelled account's stored data.
            AccountHelper.getInstance().logoutOnlyRemoveInfo();
            ARouter.getInstance().build("/main/home").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_cancellation_success;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public boolean needAutoInject() {
        // No injection, since this screen needs no presenter.
        return false;
    }

    /**
     * An empty override, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressedSupport() {

    }
}
