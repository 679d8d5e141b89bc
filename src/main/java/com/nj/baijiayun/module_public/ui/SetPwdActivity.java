/*
 * Sets the signed-in account's password (from the settings screen): the account's masked phone,
 * an SMS code with the send button's count-down, and the new password typed twice.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.CodeSendHelper;
import com.nj.baijiayun.module_public.helper.CountDownHandler;
import com.nj.baijiayun.module_public.mvp.contract.SetPwdContract;

@Route(path = "/public/set_pwd")
public class SetPwdActivity extends BaseAppActivity<SetPwdContract.Presenter> implements SetPwdContract.View {
    /**
     * Read back as text by getCode, getPwd and getPwdAgain for the presenter.
     */
    private EditText mEditCode, mEditPwd, mEditPwdAgain;
    private CountDownHandler mCountDownHandler;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_set_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("设置密码");
        mEditCode = findViewById(R.id.edit_code);
        mEditPwd = findViewById(R.id.edit_pwd);
        mEditPwdAgain = findViewById(R.id.edit_pwd_again);
        // With no stored info the mobile is null, and the phone text is then left empty.
        String mobile = AccountHelper.getInstance().getInfo() == null ? null : AccountHelper.getInstance().getInfo().getMobile();
        // Only 11-character numbers are masked, with characters 4 to 7 turned into stars, so
        // 13800001234 shows as 138****1234; a number of any other length is shown as it is.
        if (mobile != null && mobile.length() == 11) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        ((TextView) findViewById(R.id.tv_phone)).setText(mobile);
        // The send button calls sendCode, which takes the phone from the stored account rather
        // than from this screen.
        mCountDownHandler = CodeSendHelper.initCountDownHandler(findViewById(R.id.tv_get_code), () -> mPresenter.sendCode());
    }

    @Override
    protected void registerListener() {
        // setPwd checks the code and both passwords before it sends anything.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mPresenter.setPwd());
    }

    /**
     * Nothing is loaded here: initView already shows the phone from stored info, and the presenter
     * reads that info again itself.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public String getCode() {
        return mEditCode.getText().toString();
    }

    @Override
    public String getPwd() {
        return mEditPwd.getText().toString();
    }

    @Override
    public String getPwdAgain() {
        return mEditPwdAgain.getText().toString();
    }

    @Override
    public void startCountDown() {
        // Starts the count-down of the handler made in initView.
        mCountDownHandler.start();
    }

    @Override
    public void endCountDown() {
        // Called by the presenter when no phone is stored and by SendCodeObserver when sending
        // fails.
        mCountDownHandler.endCountDown();
    }
}
