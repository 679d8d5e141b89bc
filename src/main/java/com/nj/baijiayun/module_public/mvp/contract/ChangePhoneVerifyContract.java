/*
 * Pairs a presenter that sends a code and verifies a given one with a view that adds only the
 * countdown hooks. getType returns an int of the presenter's.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;

public interface ChangePhoneVerifyContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void sendCode();

        public abstract void verify(String code);

        public abstract int getType();
    }

    interface View extends BaseView, ICountDown {

    }
}
