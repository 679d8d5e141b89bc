/*
 * Forgotten password: the phone (prefilled from the sign-in screen's "phone" extra) with its area
 * code picked from a pop, an SMS code with the send button's count-down, and the new password
 * typed twice. The presenter checks and sends them.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;
import com.nj.baijiayun.module_public.helper.CodeSendHelper;
import com.nj.baijiayun.module_public.helper.CountDownHandler;
import com.nj.baijiayun.module_public.mvp.contract.ForgetPwdContract;
import com.nj.baijiayun.module_public.widget.dialog.AreaCodePop;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.List;

@Route(path = "/public/forget_pwd")
public class ForgetPwdActivity extends BaseAppActivity<ForgetPwdContract.Presenter> implements ForgetPwdContract.View {
    private TextView mTvArea;
    /**
     * Read back through the getters below, each as its current text.
     */
    private EditText mEditPhone, mEditCode, mEditPwd, mEditPwdAgain;
    private CountDownHandler mCountDownHandler;
    private AreaCodePop areaCodePop;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("找回密码");
        mTvArea = findViewById(R.id.tv_area);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditCode = findViewById(R.id.edit_code);
        mEditPwd = findViewById(R.id.edit_pwd);
        mEditPwdAgain = findViewById(R.id.edit_pwd_again);
        // getStringExtra gives null when the extra is absent, and setText(null) leaves the field
        // empty.
        mEditPhone.setText(getIntent().getStringExtra("phone"));
        // The get-code button calls the presenter's sendCode, which checks the phone before any
        // request is made.
        mCountDownHandler = CodeSendHelper.initCountDownHandler(findViewById(R.id.tv_get_code), () -> mPresenter.sendCode());
    }

    @Override
    protected void registerListener() {
        // Before the area codes arrive the pop is null and the tap is ignored.
        mTvArea.setOnClickListener(v -> {
            if (areaCodePop != null) {
                areaCodePop.setCurrentCode(getAreaCode());
                areaCodePop.showAtLocation(mTvArea, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // changePwd reads all of the fields itself through the getters.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mPresenter.changePwd());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Area codes are requested once; setAreaData builds the pop when they come.
        mPresenter.getAreaCode();
    }

    @Override
    public void setAreaData(List<AreaCodeBean> data) {
        // The pop and its item listener are made only once; later lists just replace its items.
        if (areaCodePop == null) {
            areaCodePop = new AreaCodePop(this);
            areaCodePop.setItemClickListener((BaseViewHolder holder, int position, View view, AreaCodeBean item) -> {
                mTvArea.setText(item.area_code);
                areaCodePop.dismiss();
            });
        }
        areaCodePop.setList(data);
        // get(0) needs a non-empty list, which ForgetPwdPresenter only ever passes.
        mTvArea.setText(data.get(0).area_code);
    }

    @Override
    public String getAreaCode() {
        // The picker's current text is what sendCode sends as the area code.
        return mTvArea.getText().toString();
    }

    @Override
    public String getPhone() {
        return mEditPhone.getText().toString();
    }

    @Override
    public String getCodeStr() {
        return mEditCode.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return mEditPwd.getText().toString();
    }

    @Override
    public String getNewPwdAgain() {
        return mEditPwdAgain.getText().toString();
    }

    @Override
    public void startCountDown() {
        // Starts the send button's count-down through the handler made in initView.
        mCountDownHandler.start();
    }

    @Override
    public void endCountDown() {
        // Called by the presenter when the phone is empty and by SendCodeObserver when sending
        // fails.
        mCountDownHandler.endCountDown();
    }
}
