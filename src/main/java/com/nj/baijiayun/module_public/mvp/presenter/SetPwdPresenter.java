/*
 * Sets the signed-in account's password: an SMS code goes to the account's own phone, and the new
 * password (typed twice) is saved with it. The account's info is then read again, so that it knows
 * a password is set, and the screen closes.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.mvp.contract.SetPwdContract;

import javax.inject.Inject;

public class SetPwdPresenter extends SetPwdContract.Presenter {
    /**
     * Field-injected, so it is available only after construction, once injection has run.
     */
    @Inject
    PublicService publicService;

    @Inject
    public SetPwdPresenter() {
    }

    @Override
    public void sendCode() {
        // Phone and area code come from the stored account, not from the view; with no info or an
        // empty phone nothing is sent and the count-down is ended.
        UserInfoBean info = AccountHelper.getInstance().getInfo();
        if (info == null || StringUtils.isEmpty(info.getMobile())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            mView.endCountDown();
            return;
        }
        // "setPass" is the purpose string, where ForgetPwdPresenter sends "findPass" for the
        // signed-out flow.
        submitRequest(publicService.sendCode(info.getArea_code(), info.getMobile(), "setPass"), new SendCodeObserver<>(mView));
    }

    @Override
    public void setPwd() {
        // Read before the checks; the request below takes its area code and phone from this info.
        UserInfoBean info = AccountHelper.getInstance().getInfo();
        // Checks run as code, password, match; the first failing one is toasted and nothing is
        // sent.
        if (StringUtils.isEmpty(mView.getCode())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
            return;
        }
        if (StringUtils.isEmpty(mView.getPwd())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd));
            return;
        }
        if (!TextUtils.equals(mView.getPwd(), mView.getPwdAgain())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd_again));
            return;
        }
        mView.showLoadV();
        // Only the first password goes to changePwd, since the check above has made the second
        // equal to it.
        submitRequest(publicService.changePwd(info.getArea_code(), info.getMobile(), mView.getPwd(), mView.getCode()),
                new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.closeLoadV();
                        mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_pwd_success));
                        // The refresh is started just before finish; the screen closes without
                        // waiting for its answer.
                        AccountHelper.getInstance().updateUserInfoByNet();
                        ((Activity) mView).finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        mView.closeLoadV();
                        // The server's message is toasted and the screen stays open for another
                        // try.
                        mView.showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onPreRequest() {
                    }
                });
    }
}
