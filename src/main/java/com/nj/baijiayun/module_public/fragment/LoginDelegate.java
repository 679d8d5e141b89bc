/*
 * The agreement part of the sign-in screen: the checkbox that every sign-in needs ticked, and the
 * two agreement titles, which open their text in ProtocolActivity.
 */
package com.nj.baijiayun.module_public.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.LoginHelper;

public class LoginDelegate {
    private CheckBox cbProtocol;
    private TextView tvProtocol;
    private TextView tvProtectProtocol;

    public void initView(View root) {
        cbProtocol = root.findViewById(R.id.cb_protocol);
        tvProtocol = root.findViewById(R.id.tv_protocol);
        tvProtectProtocol = root.findViewById(R.id.tv_protect_protocol);
        tvProtocol.setText(LoginHelper.getProtocalString(root.getContext()));
    }

    public void registerListener() {
        tvProtocol.setOnClickListener(v -> openProtocol("user_register_contract"));
        tvProtectProtocol.setOnClickListener(v -> openProtocol("user_protect_contract"));
    }

    private void openProtocol(String protocol) {
        ARouter.getInstance().build("/public/protocol").withString("protocol", protocol).navigation();
    }

    /**
     * @return whether the agreement is ticked; when not, says so
     */
    public boolean checkAgreePass() {
        if (!cbProtocol.isChecked()) {
            ToastUtil.shortShow(cbProtocol.getContext(), R.string.public_check_protocol);
            return false;
        }
        return true;
    }
}
