/*
 * Declares the presenter and view pair for binding a phone number. The presenter fetches area
 * codes, sends a code and runs two confirm steps, reading the area code, phone and code back from
 * the view. It answers through the view's data, dialog and stopCountDown callbacks.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;

import java.util.List;

public interface BindPhoneContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAreaCode();

        public abstract void sendCode();

        public abstract void confirm();

        public abstract void confirmContinue();
    }

    interface View extends BaseView {
        void setAreaData(List<AreaCodeBean> areaCodeList);

        String getAreaCode();

        String getPhone();

        String getCode();

        void showBindDialog(String tip);

        void showMsgDialog(String tip);

        void stopCountDown();

    }
}
