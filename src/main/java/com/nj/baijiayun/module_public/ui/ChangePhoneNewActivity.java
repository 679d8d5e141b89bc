/*
 * Screen where the user types a new phone number and an SMS code, picks an area code from a popup,
 * and leaves all sending, confirming and rebinding to the injected presenter. initView asks the
 * presenter for area codes, which come back through setAreaData, and builds a CountDownHandler
 * whose callback asks the presenter to send a code. The presenter pulls the input through
 * getPhone, getCode and getAreaCode, and drives the view through startCountDown, endCountDown,
 * showMsgDialog and showBindDialog. The text watchers only recolour the buttons and never block a
 * click.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;
import com.nj.baijiayun.module_public.helper.CodeSendHelper;
import com.nj.baijiayun.module_public.helper.CountDownHandler;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneNewContract;
import com.nj.baijiayun.module_public.widget.dialog.AreaCodePop;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

@Route(path = "/public/change_phone_new")
public class ChangePhoneNewActivity extends BaseAppActivity<ChangePhoneNewContract.Presenter> implements ChangePhoneNewContract.View, BaseRecyclerAdapter.OnItemClickListener<AreaCodeBean> {
    private TextView mGetCodeTv, mBtnConfirm;
    private EditText mEditPhone, mEditCode;
    private TextView mTvArea;
    private LinearLayout mLLPhone;
    /**
     * Created lazily in setAreaData and reused after that, so it stays null until the first
     * area-code result arrives.
     */
    private AreaCodePop areaCodePop;

    /**
     * Assigned in initView; the null checks in startCountDown and endCountDown cover any call that
     * comes before that.
     */
    private CountDownHandler mCountDownHandler;

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_layout_change_phone_new;
    }

    @Override
    protected void initView(Bundle bundle) {
        mEditPhone = findViewById(R.id.edit_phone);
        mGetCodeTv = findViewById(R.id.tv_get_code);
        mEditCode = findViewById(R.id.edit_code);
        mBtnConfirm = findViewById(R.id.tv_confirm);
        mTvArea = findViewById(R.id.tv_area);
        mLLPhone = findViewById(R.id.ll_phone);
        // Asynchronous from this screen's point of view: the list is delivered later through
        // setAreaData, which also sets the default area.
        mPresenter.getAreaCode();

        // CodeSendHelper gets the send-code view and a callback that forwards to
        // presenter.sendCode; the presenter then calls startCountDown or endCountDown back on this
        // view.
        mCountDownHandler = CodeSendHelper.initCountDownHandler(mGetCodeTv, () -> mPresenter.sendCode());
        // The phone field starts empty, so the send button starts grey; the phone watcher turns it
        // orange once a number is typed.
        mGetCodeTv.setBackgroundResource(R.drawable.public_e1e1e1_r24);
        mBtnConfirm.setText("确定");
        setPageTitle("更换手机号");
    }

    /**
     * Visual only: orange when the code field has text, grey when it is empty. It reads only the
     * code field, so calling it from the phone watcher still colours by the code.
     */
    private void checkBtnEnable() {
        if (!TextUtils.isEmpty(mEditCode.getText().toString())) {
            mBtnConfirm.setBackgroundResource(R.drawable.public_ff9027_ff6f27_r24);
        } else {
            mBtnConfirm.setBackgroundResource(R.drawable.public_e1e1e1_r24);
        }
    }

    @Override
    protected void registerListener() {
        mBtnConfirm.setOnClickListener(v -> {
            // No local check here; the presenter reads the phone, code and area itself through the
            // getters below.
            mPresenter.confirm();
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
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkBtnEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recolours only while the label equals the idle "获取验证码" text; with any other
                // label the background is left as it is, so typing does not override it.
                if ("获取验证码".equals(mGetCodeTv.getText().toString())) {
                    if (!TextUtils.isEmpty(mEditPhone.getText().toString())) {
                        mGetCodeTv.setBackgroundResource(R.drawable.public_ff9027_ff6f27_r24);
                    } else {
                        mGetCodeTv.setBackgroundResource(R.drawable.public_e1e1e1_r24);
                    }
                }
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

    @Override
    public String getPhone() {
        return mEditPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return mEditCode.getText().toString();
    }

    @Override
    public String getAreaCode() {
        // Returns the label text: the layout's initial text, then the first entry from
        // setAreaData, then whatever the user picks in onItemClick.
        return mTvArea.getText().toString();
    }

    @Override
    public void setAreaData(List<AreaCodeBean> data) {
        if (null == areaCodePop) {
            areaCodePop = new AreaCodePop(this);
        }
        // Registered again on every call; this is harmless because the same popup instance is
        // kept.
        areaCodePop.setItemClickListener(this);
        // A null or empty list leaves the popup without entries and keeps the current area label.
        if (null != data && !data.isEmpty()) {
            areaCodePop.setList(data);
            // The first entry becomes the default selection.
            mTvArea.setText(data.get(0).area_code);
        }
    }

    @Override
    public void showMsgDialog(String msg) {
        // Informational only: both buttons just dismiss and nothing is reported to the presenter.
        new CommonDialog.Builder(this).setTitle("温馨提示").setContent(msg).setType("right").setEnterStr("我知道了").setClickListener(new CommonDialog.ClickListener() {
            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onEnter(CommonDialog dialog) {
                dialog.dismiss();
            }
        }).builder().show();
    }

    @Override
    public void showBindDialog(String msg) {
        // Only the enter button continues the rebinding; cancelling dismisses without telling the
        // presenter.
        new CommonDialog.Builder(this).setTitle("温馨提示").setContent(msg).setEnterStr("确认换绑").setClickListener(new CommonDialog.ClickListener() {
            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onEnter(CommonDialog dialog) {
                // The presenter is called before the dialog closes.
                mPresenter.confirmContinue();
                dialog.dismiss();
            }
        }).builder().show();
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position, View view, AreaCodeBean data) {
        // areaCodePop is non-null here, because item clicks can only come from the popup that
        // setAreaData created and registered this listener on.
        mTvArea.setText(data.area_code);
        areaCodePop.dismiss();
    }
}
