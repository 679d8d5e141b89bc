/*
 * Binds a phone to the signed-in account: the number with its area code picked from a pop and an
 * SMS code with the send button's count-down. The presenter binds it; when the server answers that
 * the code is wrong or the number is already this account's, a message dialog says so, and when
 * the number belongs to another account a dialog offers to move it here (confirmContinue).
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
import com.nj.baijiayun.module_public.mvp.contract.BindPhoneContract;
import com.nj.baijiayun.module_public.widget.dialog.AreaCodePop;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.List;

@Route(path = "/public/bind_phone")
public class BindPhoneActivity extends BaseAppActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    /**
     * Shows the chosen area code; getAreaCode reads its text back for the presenter.
     */
    private TextView mTvArea;
    private EditText mEditPhone, mEditCode;
    /**
     * Created in initView and ended through stopCountDown.
     */
    private CountDownHandler mCountDownHandler;
    /**
     * Null until area data first arrives, so a tap on the area field does nothing before then.
     */
    private AreaCodePop areaCodePop;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("绑定手机号");
        mTvArea = findViewById(R.id.tv_area);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditCode = findViewById(R.id.edit_code);
        // The get-code button is wired here to call the presenter's sendCode through
        // CodeSendHelper.
        mCountDownHandler = CodeSendHelper.initCountDownHandler(findViewById(R.id.tv_get_code), () -> mPresenter.sendCode());
    }

    @Override
    protected void registerListener() {
        mTvArea.setOnClickListener(v -> {
            if (areaCodePop != null) {
                // The field's current text is passed to the pop so it can mark the code already
                // chosen before it opens.
                areaCodePop.setCurrentCode(getAreaCode());
                areaCodePop.showAtLocation(mTvArea, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // The presenter reads the area code, phone and code back through the getters below.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mPresenter.confirm());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Area codes are asked for once when the screen starts; the pop is built when they arrive.
        mPresenter.getAreaCode();
    }

    @Override
    public void setAreaData(List<AreaCodeBean> areaCodeList) {
        // The pop is built only on the first call and later calls just replace its list; its item
        // listener writes the chosen code into mTvArea and closes the pop.
        if (areaCodePop == null) {
            areaCodePop = new AreaCodePop(this);
            areaCodePop.setItemClickListener((BaseViewHolder holder, int position, View view, AreaCodeBean item) -> {
                mTvArea.setText(item.area_code);
                areaCodePop.dismiss();
            });
        }
        areaCodePop.setList(areaCodeList);
        // The list needs at least one entry, because its first code becomes the default shown in
        // the field.
        mTvArea.setText(areaCodeList.get(0).area_code);
    }

    @Override
    public String getAreaCode() {
        // Returns the field's text as it stands, so before any area data arrives it is whatever
        // the layout shows.
        return mTvArea.getText().toString();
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
    public void showBindDialog(String tip) {
        // Enter calls confirmContinue and then dismisses; cancel only dismisses, so nothing is
        // moved to this account.
        new CommonDialog.Builder(this).setTitle("温馨提示").setContent(tip).setEnterStr("确认换绑").setClickListener(new CommonDialog.ClickListener() {
            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onEnter(CommonDialog dialog) {
                mPresenter.confirmContinue();
                dialog.dismiss();
            }
        }).builder().show();
    }

    @Override
    public void showMsgDialog(String tip) {
        // Dialog for plain messages: both callbacks only dismiss it and nothing goes back to the
        // presenter.
        new CommonDialog.Builder(this).setTitle("温馨提示").setContent(tip).setType("right").setEnterStr("我知道了").setClickListener(new CommonDialog.ClickListener() {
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
    public void stopCountDown() {
        // Lets the presenter end the count-down, for example when a send-code request fails.
        mCountDownHandler.endCountDown();
    }
}
