/*
 * Resets a forgotten password: the area codes for the view's picker, an SMS code to the typed
 * phone, then the new password (typed twice) with that code. On success the screen closes with a
 * toast, back on the sign-in screen.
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
import com.nj.baijiayun.module_public.bean.response.AreaCodeRes;
import com.nj.baijiayun.module_public.mvp.contract.ForgetPwdContract;

import javax.inject.Inject;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {
    @Inject
    PublicService publicService;

    @Inject
    public ForgetPwdPresenter() {
    }

    @Override
    public void getAreaCode() {
        // A failed request shows nothing: the area field keeps the text it already had and no
        // toast appears.
        submitRequest(publicService.getAreaCode(), new BaseSimpleObserver<AreaCodeRes>() {
            @Override
            public void onSuccess(AreaCodeRes res) {
                // Only a non-empty list is passed on, because ForgetPwdActivity.setAreaData reads
                // its first entry; null or empty data leaves the view as it was.
                if (res.getData() != null && !res.getData().isEmpty()) {
                    mView.setAreaData(res.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onPreRequest() {
            }
        });
    }

    @Override
    public void sendCode() {
        // Nothing is sent for an empty phone, so the view's count-down is ended here, just as
        // SendCodeObserver ends it when the request fails.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            mView.endCountDown();
            return;
        }
        // "findPass" is the purpose string sent with the code request, where LoginByCodePresenter
        // sends "login" and SetPwdPresenter sends "setPass"; the area code is the picker's current
        // text.
        submitRequest(publicService.sendCode(mView.getAreaCode(), mView.getPhone(), "findPass"), new SendCodeObserver<>(mView));
    }

    @Override
    public void changePwd() {
        // The checks run in the order phone, code, password, match; only the first failing check
        // is toasted and no request is made.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            return;
        }
        if (StringUtils.isEmpty(mView.getCodeStr())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
            return;
        }
        if (StringUtils.isEmpty(mView.getNewPwd())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd));
            return;
        }
        // Both fields are known to be non-empty by now, so this catches only a mismatch between
        // the two typed passwords.
        if (!TextUtils.equals(mView.getNewPwd(), mView.getNewPwdAgain())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd_again));
            return;
        }
        // The loading view shown here is closed in both onSuccess and onFail, so each outcome
        // hides it again.
        mView.showLoadV();
        // Both password fields are sent, and after the check above they hold the same text; the
        // area code is not part of this request.
        submitRequest(publicService.findPwd(mView.getPhone(), mView.getNewPwd(), mView.getNewPwdAgain(), mView.getCodeStr()),
                new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.closeLoadV();
                        // The toast is shown before finish so it stays visible after the screen
                        // closes; the cast requires the view to be an Activity, as
                        // ForgetPwdActivity is.
                        mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_pwd_success));
                        ((Activity) mView).finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        mView.closeLoadV();
                        // The exception's message is shown as the toast without any change.
                        mView.showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onPreRequest() {
                    }
                });
    }
}
