/*
 * Drives a phone-binding screen. It reads the area code, phone and code from the view, calls
 * PublicService to send a code, bind, or rebind without a code, and loads area codes for the view.
 * Each request goes through submitRequest, and its Disposable is handed to addSubscribe in
 * onSubscribe. When a bind succeeds, the area code and mobile in the cached UserInfoBean are
 * overwritten, the bean is saved through AccountHelper, and the Activity is closed. In confirm,
 * the error code decides between a toast, a message dialog and a bind dialog, and confirmContinue
 * is the request sent without a code.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import android.app.Activity;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.base.BaseException;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.bean.response.AreaCodeRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.mvp.contract.BindPhoneContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 描述: 绑定手机号
 */
public class BindPhonePresenter extends BindPhoneContract.Presenter {
    String openId;
    int loginType;
    /**
     * Set by field injection through BindPhonePresenter_MembersInjector. A presenter made by
     * newBindPhonePresenter alone leaves this null.
     */
    @Inject
    PublicService publicService;

    @Inject
    BindPhonePresenter() {
    }

    @Override
    public void sendCode() {
        // The countdown is stopped here and in onFail. It keeps running only while a code request
        // is pending or after one has succeeded.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            mView.stopCountDown();
            return;
        }

        // "editMobile" is passed as-is as the third argument. onSuccess does nothing, so a sent
        // code changes no UI state.
        submitRequest(publicService.sendCode(mView.getAreaCode(), mView.getPhone(), "editMobile"), new BaseObserver<BaseResponse>() {

            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse userInfoBeanBaseResponse) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onFail(Exception e) {
                // The toast shows the exception's own message, whatever its source.
                mView.showToastMsg(e.getMessage());
                mView.stopCountDown();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void confirm() {
        // Phone is checked before code, and only the first empty field gets a toast. Either early
        // return happens before showLoadV, so no loading indicator is left open.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            return;
        }

        if (StringUtils.isEmpty(mView.getCode())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
            return;
        }
        // Loading is shown before submitting rather than in onPreRequest. onSuccess and onFail
        // both close it, and onComplete does not.
        mView.showLoadV();
        submitRequest(publicService.bindPhone(mView.getAreaCode(), mView.getPhone(), mView.getCode()), new BaseObserver<BaseResponse>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mView.closeLoadV();

                // mView is cast to Activity both for this string and for finish, so the view
                // implementing the contract must be an Activity or the cast throws
                // ClassCastException.
                mView.showToastMsg(((Activity) mView).getString(R.string.public_bind_phone_success));
//                更新手机号
                UserInfoBean userInfoBean = AccountHelper.getInstance().getInfo();
                // The profile is patched from the values still in the view's fields, not from the
                // response. Saving it keeps the stored account in line with the number just bound.
                userInfoBean.setArea_code(mView.getAreaCode());
                userInfoBean.setMobile(mView.getPhone());
                AccountHelper.getInstance().saveInfo(userInfoBean);
                // Posting true on the "login_status_change" channel tells its LiveDataBus
                // observers that the account data changed.
                LiveDataBus.get().with("login_status_change").postValue(true);
                ((Activity) mView).finish();
            }

            @Override
            public void onFail(Exception e) {
                mView.closeLoadV();
                // Only a BaseException carries a code. Example: 6000202 opens showBindDialog,
                // 6000200 or 6000201 opens showMsgDialog, and any other code, or any other
                // exception type, falls back to a toast.
                if (e instanceof BaseException) {
                    BaseException baseException = (BaseException) e;
                    switch (baseException.getCode()) {
                        case 6000200:
                        case 6000201:
                            mView.showMsgDialog(e.getMessage());
                            break;
                        case 6000202:
                            mView.showBindDialog(e.getMessage());
                            break;
                        default:
                            mView.showToastMsg(e.getMessage());
                            break;
                    }
                } else {
                    mView.showToastMsg(e.getMessage());
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getAreaCode() {
        // Failures are only logged, so the view gets no feedback if area codes cannot be loaded.
        submitRequest(publicService.getAreaCode(), new BaseObserver<AreaCodeRes>() {
            @Override
            public void onSuccess(AreaCodeRes res) {
                Logger.d("getAreaCode onSuccess");
                // A null or empty list skips setAreaData, leaving whatever area data the view
                // already holds.
                if (res.getData() != null && !res.getData().isEmpty()) {
                    mView.setAreaData(res.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                Logger.d("getAreaCode onFail");
            }

            @Override
            public void onSubscribe(Disposable d) {
                Logger.d("getAreaCode onSubscribe");
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
                Logger.d("getAreaCode onComplete");
            }

            @Override
            public void onPreRequest() {

            }
        });
    }

    @Override
    public void confirmContinue() {
        // Sends only area code and phone, with no verification code. The loading indicator opens
        // in onPreRequest and closes in onComplete, not in onSuccess.
        submitRequest(publicService.rebindPhone(mView.getAreaCode(), mView.getPhone()), new BaseObserver<BaseResponse>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Unlike confirm, success here posts nothing on "login_status_change". It saves
                // the profile and finishes the Activity.
                mView.showToastMsg(((Activity) mView).getString(R.string.public_bind_phone_success));
//                更新手机号
                UserInfoBean userInfoBean = AccountHelper.getInstance().getInfo();
                userInfoBean.setArea_code(mView.getAreaCode());
                userInfoBean.setMobile(mView.getPhone());
                AccountHelper.getInstance().saveInfo(userInfoBean);
                ((Activity) mView).finish();
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }
}
