/*
 * Setting the signed-in account's password: an SMS code sent to the account's phone proves the
 * owner, then the new password (typed twice) is saved.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;

public interface SetPwdContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sendCode();

        public abstract void setPwd();
    }

    interface View extends BaseView, ICountDown {
        String getCode();

        String getPwd();

        String getPwdAgain();
    }
}
