/*
 * Entry screen of the phone-change flow. It shows the signed-in account's current mobile number,
 * masked when it has 11 characters, and a button that opens the verify screen in change-phone
 * mode. It has no presenter and reads the number straight from AccountHelper.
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

@Route(path = "/public/change_phone_old")
public class ChangePhoneOldActivity extends BaseAppActivity {

    TextView tv_phone,tv_enter;
    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initView(Bundle bundle) {
        setPageTitle("更换手机号");
        tv_phone = findViewById(R.id.tv_phone);
        tv_enter = findViewById(R.id.tv_enter);
        // If there is no account info or the mobile is empty, the layout's default text stays in
        // place.
        if (null!=AccountHelper.getInstance().getInfo()&&!TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())){
            String phone_number = AccountHelper.getInstance().getInfo().getMobile();
            // Masks only numbers of exactly 11 characters, for example "13812345678" gives "138" +
            // "****" + "5678" = "138****5678". Numbers of any other length are shown unchanged.
            if (phone_number.length() == 11) {
                // 提取手机号的前三位和后四位
                String prefix = phone_number.substring(0, 3);
                String suffix = phone_number.substring(7, 11);

                // 拼接为所需格式
                phone_number = prefix + "****" + suffix;
            }
            tv_phone.setText(phone_number);
        }
    }

    @Override
    protected void registerListener() {
        tv_enter.setOnClickListener(v->{
            // The type extra CHANGE_PHONE (0) is read by the verify screen through its presenter's
            // getType, which picks the change-phone title.
            ARouter.getInstance().build("/public/change_phone_verify").withInt("type",ChangePhoneVerifyActivity.CHANGE_PHONE).navigation();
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

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_change_phone_old;
    }
}
