/*
 * Defines the presenter and view for entering a new phone number. The presenter fetches area
 * codes, sends a code and runs two confirm steps, using the area code, phone and code the view
 * returns, and reports back through dialogs. The view's countdown start and end hooks come from
 * ICountDown.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;

import java.util.List;

public interface ChangePhoneNewContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAreaCode();

        public abstract void sendCode();

        public abstract void confirmContinue();

        public abstract void confirm();
    }

    interface View extends BaseView, ICountDown {
        void setAreaData(List<AreaCodeBean> data);

        String getAreaCode();

        String getPhone();

        String getCode();

        void showBindDialog(String tip);

        void showMsgDialog(String tip);

    }
}
