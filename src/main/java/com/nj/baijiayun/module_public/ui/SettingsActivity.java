/*
 * The account settings screen that the phone-change and cancellation screens return to: change
 * the phone, set the password, cancel the account, bind WeChat (these four send a signed-out user
 * to sign-in first), check for a new version and sign out, which closes the screen.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.PublicBindWXHelper;
import com.nj.baijiayun.module_public.helper.update.NewUpdateHelper;

@Route(path = "/public/settings")
public class SettingsActivity extends BaseAppActivity {

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("设置");
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.tv_change_phone).setOnClickListener(v -> openSignedIn("/public/change_phone_old"));
        findViewById(R.id.tv_set_pwd).setOnClickListener(v -> openSignedIn("/public/set_pwd"));
        findViewById(R.id.tv_cancellation).setOnClickListener(v -> openSignedIn("/public/cancellation_reason"));
        findViewById(R.id.tv_bind_wx).setOnClickListener(v -> {
            if (JumpHelper.checkLogin()) return;
            PublicBindWXHelper.BindWX(this);
        });
        findViewById(R.id.tv_version).setOnClickListener(v -> NewUpdateHelper.getInstance().getVersionInfo(false));
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            AccountHelper.getInstance().logout();
            finish();
        });
    }

    private void openSignedIn(String path) {
        if (JumpHelper.checkLogin()) return;
        ARouter.getInstance().build(path).navigation();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
