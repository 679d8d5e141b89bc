/*
 * The sign-in screen and its two fragments. The screen's presenter loads the area codes (and has
 * the screen show their pop when asked) and signs in through WeChat once the agreement is ticked.
 * The password fragment's presenter signs in with the phone and password or opens the forgotten
 * password screen; the code fragment's presenter sends an SMS code and signs in with it.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;

import java.util.List;

public interface LoginContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAreaCode(boolean showPop);

        public abstract void wechatLogin();
    }

    interface View extends BaseView {
        boolean checkAgreeProtocolPass();

        void setAreaData(List<AreaCodeBean> list);

        void showAreaPop(String current);
    }

    abstract class BaseLoginByPwdPresenter extends BasePresenter<LoginByPwdView> {
        public abstract void forgetPwd();

        public abstract void login();
    }

    interface LoginByPwdView extends BaseView {
        String getAreaCode();

        String getPhone();

        String getPwd();
    }

    abstract class BaseLoginByCodePresenter extends BasePresenter<LoginByCodeView> {
        public abstract void sendCode();

        public abstract void login();
    }

    interface LoginByCodeView extends BaseView, ICountDown {
        String getAreaCode();

        String getPhone();

        String getCode();
    }
}
