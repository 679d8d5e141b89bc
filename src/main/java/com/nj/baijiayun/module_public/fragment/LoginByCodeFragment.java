/*
 * SMS-code sign-in (which also registers a new number) inside LoginActivity: area code (its pop
 * belongs to the screen), phone, the send-code button with its count-down, and the code. Signing
 * in needs the screen's agreement ticked.
 */
package com.nj.baijiayun.module_public.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.CodeSendHelper;
import com.nj.baijiayun.module_public.helper.CountDownHandler;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

public class LoginByCodeFragment extends BaseAppFragment<LoginContract.BaseLoginByCodePresenter> implements LoginContract.LoginByCodeView {
    private TextView tvArea;
    private EditText editPhone;
    private EditText editCode;
    private CountDownHandler mCountDownHandler;
    /**
     * Holds a code set before the views exist, so that initView can show it.
     */
    private String areaCode;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_fragment_login_by_code;
    }

    @Override
    protected void initView(View root) {
        tvArea = root.findViewById(R.id.tv_area);
        editPhone = root.findViewById(R.id.edit_phone);
        editCode = root.findViewById(R.id.edit_code);
        // setAreaCode may run before initView has found tvArea. This replays the stored code; when
        // it is still null, the layout's own text stays.
        if (areaCode != null) {
            tvArea.setText(areaCode);
        }
        // The screen must implement LoginContract.View, because the cast fails otherwise. It gets
        // the code shown now.
        tvArea.setOnClickListener(v -> ((LoginContract.View) getActivity()).showAreaPop(getAreaCode()));
        // The helper starts the 60-second wait before it asks the presenter for a code. The
        // presenter calls endCountDown to free the button when no code was sent.
        mCountDownHandler = CodeSendHelper.initCountDownHandler(root.findViewById(R.id.tv_get_code), () -> mPresenter.sendCode());
        root.findViewById(R.id.tv_login).setOnClickListener(v -> {
            // The presenter's login runs only when the screen reports that the agreement is
            // ticked.
            if (((LoginContract.View) getActivity()).checkAgreeProtocolPass()) {
                mPresenter.login();
            }
        });
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        // Before initView, tvArea is null, so only the field is set, and initView shows it later.
        if (tvArea != null) {
            tvArea.setText(areaCode);
        }
    }

    @Override
    public String getAreaCode() {
        // Reads the shown text rather than the field, so it must be called after initView.
        return tvArea.getText().toString();
    }

    @Override
    public String getPhone() {
        return editPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return editCode.getText().toString();
    }

    @Override
    public void startCountDown() {
        // start() drops any pending tick, so calling it again restarts the count at 60.
        mCountDownHandler.start();
    }

    @Override
    public void endCountDown() {
        mCountDownHandler.endCountDown();
    }
}
