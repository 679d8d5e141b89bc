/*
 * Checks that the user owns the current phone through an SMS code. The same screen serves both
 * phone change and account cancellation, and the mode comes from presenter.getType() compared with
 * CHANGE_PHONE and CANCELLATION. It shows the account's masked number and area code from
 * AccountHelper, wires the send-code button to a CountDownHandler that calls presenter.sendCode,
 * and passes a non-empty code to presenter.verify. The presenter starts and stops the countdown
 * through startCountDown and endCountDown.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.CodeSendHelper;
import com.nj.baijiayun.module_public.helper.CountDownHandler;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneVerifyContract;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Route(path = "/public/change_phone_verify")
public class ChangePhoneVerifyActivity extends BaseAppActivity<ChangePhoneVerifyContract.Presenter> implements ChangePhoneVerifyContract.View {
    private TextView mGetCodeTv,mBtnConfirm;
    private EditText mEditCode;
    private TextView mPhoneTv;
    private TextView mTvArea;
    /**
     * 更换手机号
     */
    public static int CHANGE_PHONE = 0;
    /**
     * 注销账号
     */
    public static int CANCELLATION = 1;
    /**
     * Built in initView; the null checks in the countdown methods cover earlier calls.
     */
    private CountDownHandler mCountDownHandler;

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_layout_change_phone_varify;
    }

    @Override
    protected void initView(Bundle bundle) {
        mPhoneTv = findViewById(R.id.tv_phone);
        mGetCodeTv = findViewById(R.id.tv_get_code);
        mEditCode = findViewById(R.id.edit_code);
        mTvArea = findViewById(R.id.tv_area);
        // Without account info, both the number and the area label keep the layout's text.
        if (null!= AccountHelper.getInstance().getInfo()){
            String phone_number = AccountHelper.getInstance().getInfo().getMobile();
            // Same masking rule as the entry screen: 11 characters give the first three, "****"
            // and the last four; any other length is shown unchanged.
            if (!TextUtils.isEmpty(phone_number) && phone_number.length() == 11) {
                // 提取手机号的前三位和后四位
                String prefix = phone_number.substring(0, 3);
                String suffix = phone_number.substring(7, 11);

                // 拼接为所需格式
                phone_number = prefix + "****" + suffix;
            }
            mPhoneTv.setText(phone_number);
            // The area code shown comes from the account, not from a picker as on the new-phone
            // screen.
            mTvArea.setText(AccountHelper.getInstance().getInfo().getArea_code());
        }


        // The callback asks the presenter to send the code; the presenter reports back through
        // startCountDown and endCountDown.
        mCountDownHandler = CodeSendHelper.initCountDownHandler(mGetCodeTv, () -> mPresenter.sendCode());
        mBtnConfirm = findViewById(R.id.tv_confirm);
        mBtnConfirm.setText("确定");
        // Any type other than CHANGE_PHONE, CANCELLATION included, gets the "账号注销" title.
        setPageTitle(mPresenter.getType() == CHANGE_PHONE? "更换手机号" : "账号注销");
    }

    /**
     * Visual only: orange when a code is entered, grey when the field is empty; the click handler
     * does its own empty check.
     */
    private void checkBtnEnable() {
        if(!TextUtils.isEmpty(mEditCode.getText().toString())){
            mBtnConfirm.setBackgroundResource(R.drawable.public_ff9027_ff6f27_r24);
        } else {
            mBtnConfirm.setBackgroundResource(R.drawable.public_e1e1e1_r24);
        }
    }

    @Override
    protected void registerListener() {
        mBtnConfirm.setOnClickListener(v -> {
            // An empty code shows the "请输入验证码" toast and sends nothing. A non-empty code is passed
            // as an argument, not pulled through a getter.
            if (!TextUtils.isEmpty(mEditCode.getText().toString())) {
                mPresenter.verify(mEditCode.getText().toString());
            } else {
                ToastUtil.shortShow(this, "请输入验证码");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBtnEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected void processLogic(Bundle bundle) {
    }

    @Override
    public void startCountDown() {
        if (mCountDownHandler != null) {
            mCountDownHandler.start();
        }
    }

    @Override
    public void endCountDown() {
        if (mCountDownHandler != null) {
            mCountDownHandler.endCountDown();
        }
    }
}
