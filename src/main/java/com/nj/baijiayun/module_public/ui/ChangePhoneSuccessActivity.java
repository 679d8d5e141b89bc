/*
 * Last screen of the phone-change flow. It shows the account's mobile number in full from
 * AccountHelper. The toolbar back button is hidden and the system back press is swallowed, so the
 * only way out is tv_back, which routes to the settings page.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Route(path = "/public/change_phone_success")
public class ChangePhoneSuccessActivity extends BaseAppActivity {

    TextView tv_phone,tv_back;
    @Override
    public boolean needAutoInject() {
        // No presenter is injected; the page only reads AccountHelper.
        return false;
    }

    @Override
    protected void initView(Bundle bundle) {
        setPageTitle("更换手机号");
        // Together with the empty onBackPressedSupport override, this leaves tv_back as the only
        // exit.
        hideBackBtn();
        tv_phone = findViewById(R.id.tv_phone);
        tv_back = findViewById(R.id.tv_back);
        // Unlike the other phone screens, no masking is done here. With no account info or an
        // empty mobile, the layout's default text is shown.
        if (null!= AccountHelper.getInstance().getInfo()&&!TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())){
            String phone_number = AccountHelper.getInstance().getInfo().getMobile();
            tv_phone.setText(phone_number);
        }
    }

    @Override
    protected void registerListener() {
        tv_back.setOnClickListener(v->{
            // Navigates by route only; this activity does not finish itself here.
            ARouter.getInstance().build("/public/settings").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void processLogic(Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 此页面屏蔽返回键
    @Override
    public void onBackPressedSupport() {
    }
    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_change_phone_success;
    }
}
