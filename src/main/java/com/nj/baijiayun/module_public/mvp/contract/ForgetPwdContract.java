/*
 * Pairs a password-reset presenter with its view. The presenter fetches area codes, sends a code
 * and changes the password, pulling the area code, phone, code and the new password entered twice
 * from the view. The view also takes the ICountDown hooks.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;

import java.util.List;

public interface ForgetPwdContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAreaCode();

        public abstract void sendCode();

        public abstract void changePwd();
    }

    interface View extends BaseView, ICountDown {
        String getAreaCode();

        String getPhone();

        String getCodeStr();

        String getNewPwd();

        String getNewPwdAgain();

        void setAreaData(List<AreaCodeBean> data);
    }
}
