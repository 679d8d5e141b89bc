/*
 * Password sign-in inside LoginActivity: area code (its pop belongs to the screen), phone and
 * password. Signing in needs the screen's agreement ticked; "forgot password" opens its screen
 * with the typed phone.
 */
package com.nj.baijiayun.module_public.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

public class LoginByPwdFragment extends BaseAppFragment<LoginContract.BaseLoginByPwdPresenter> implements LoginContract.LoginByPwdView {
    private TextView tvArea;
    private EditText editPhone;
    private EditText editPwd;
    /**
     * Keeps a code set before the views exist, so that initView can show it.
     */
    private String areaCode;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_fragment_login_by_pwd;
    }

    @Override
    protected void initView(View root) {
        tvArea = root.findViewById(R.id.tv_area);
        editPhone = root.findViewById(R.id.edit_phone);
        editPwd = root.findViewById(R.id.edit_pwd);
        // Applies a code that setAreaCode stored before this view was built. When it is null, the
        // layout's default text stays.
        if (areaCode != null) {
            tvArea.setText(areaCode);
        }
        // The hosting activity must implement LoginContract.View, because the cast fails
        // otherwise. It receives the code shown now.
        tvArea.setOnClickListener(v -> ((LoginContract.View) getActivity()).showAreaPop(getAreaCode()));
        // The presenter decides what "forgot password" does with the typed phone.
        root.findViewById(R.id.tv_forget_pwd).setOnClickListener(v -> mPresenter.forgetPwd());
        root.findViewById(R.id.tv_login).setOnClickListener(v -> {
            // Nothing is sent unless the screen reports that the agreement is ticked.
            if (((LoginContract.View) getActivity()).checkAgreeProtocolPass()) {
                mPresenter.login();
            }
        });
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        // tvArea is null until initView, which then shows the stored code.
        if (tvArea != null) {
            tvArea.setText(areaCode);
        }
    }

    @Override
    public String getAreaCode() {
        // Takes the code from the shown text, so it needs initView to have run.
        return tvArea.getText().toString();
    }

    @Override
    public String getPhone() {
        return editPhone.getText().toString();
    }

    @Override
    public String getPwd() {
        return editPwd.getText().toString();
    }
}
