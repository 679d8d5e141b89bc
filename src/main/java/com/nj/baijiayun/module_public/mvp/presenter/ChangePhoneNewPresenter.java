/*
 * Drives the screen for changing to a new phone number. sendCode and confirm check the view's
 * fields and call PublicService, confirmContinue rebinds without a code, and getAreaCode fills the
 * area list. All Disposables go to addSubscribe. When a bind or rebind succeeds, the cached
 * UserInfoBean gets the new area code and mobile, it is saved through AccountHelper,
 * "login_status_change" is posted, and ARouter opens "/public/change_phone_success" instead of
 * finishing the current screen. This is why mView is never cast to Activity here.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneNewContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 描述: 更换手机号
 */
public class ChangePhoneNewPresenter extends ChangePhoneNewContract.Presenter {
    /**
     * Injected through ChangePhoneNewPresenter_MembersInjector, and null on a presenter built by
     * newChangePhoneNewPresenter alone.
     */
    @Inject
    PublicService publicService;

    @Inject
    ChangePhoneNewPresenter() {
    }

    @Override
    public void sendCode() {
        // An empty phone ends the countdown at once, as a failed request does. The countdown
        // therefore survives only while a request is pending or after one has succeeded.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            mView.endCountDown();
            return;
        }

        // Uses the same "editMobile" argument as BindPhonePresenter. Success needs no UI change.
        submitRequest(publicService.sendCode(mView.getAreaCode(), mView.getPhone(), "editMobile"), new BaseObserver<BaseResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                mView.endCountDown();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void confirm() {
        // Empty phone or code returns without any toast, unlike BindPhonePresenter. Both checks
        // come before showLoadV, so no indicator is left open.
        if (StringUtils.isEmpty(mView.getPhone())) {
            return;
        }

        if (StringUtils.isEmpty(mView.getCode())) {
            return;
        }
        // Loading is shown here and again in onPreRequest. onSuccess, onFail and onComplete all
        // call closeLoadV.
        mView.showLoadV();
        submitRequest(publicService.bindPhone(mView.getAreaCode(), mView.getPhone(), mView.getCode()), new BaseObserver<BaseResponse>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.closeLoadV();
//                更新手机号
                UserInfoBean userInfoBean = AccountHelper.getInstance().getInfo();
                // The profile is patched from the view's current fields rather than from the
                // response, then saved.
                userInfoBean.setArea_code(mView.getAreaCode());
                userInfoBean.setMobile(mView.getPhone());
                AccountHelper.getInstance().saveInfo(userInfoBean);
                // Observers of "login_status_change" are told the account changed before the route
                // to the success screen opens.
                LiveDataBus.get().with("login_status_change").postValue(true);

                ARouter.getInstance().build("/public/change_phone_success").navigation();
            }

            @Override
            public void onFail(Exception e) {
                mView.closeLoadV();
                // Example: code 6000202 opens showBindDialog, 6000200 or 6000201 opens
                // showMsgDialog. Any other code, or any exception that is not a BaseException,
                // shows a toast.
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
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                mView.closeLoadV();
            }
        });
    }

    @Override
    public void getAreaCode() {
        // Area-code failures are only logged. The view keeps its existing area data.
        submitRequest(publicService.getAreaCode(), new BaseObserver<AreaCodeRes>() {
            @Override
            public void onSuccess(AreaCodeRes res) {
                Logger.d("getAreaCode onSuccess");
                // A null or empty list is ignored, so setAreaData only ever receives a non-empty
                // list.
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
        // Sends area code and phone with no verification code. The loading indicator opens in
        // onPreRequest and is closed in onFail and onComplete.
        submitRequest(publicService.rebindPhone(mView.getAreaCode(), mView.getPhone()), new BaseObserver<BaseResponse>() {
            @Override
            public void onPreRequest() {
                mView.showLoadV();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
//                更新手机号
                UserInfoBean userInfoBean = AccountHelper.getInstance().getInfo();
                userInfoBean.setArea_code(mView.getAreaCode());
                userInfoBean.setMobile(mView.getPhone());
                AccountHelper.getInstance().saveInfo(userInfoBean);
                // Posts on the same channel as confirm, so both success paths notify listeners
                // alike.
                LiveDataBus.get().with("login_status_change").postValue(true);

                ARouter.getInstance().build("/public/change_phone_success").navigation();
            }

            @Override
            public void onFail(Exception e) {
                mView.closeLoadV();
                // The toast shows the exception's own message, with no code-based dialog as in
                // confirm.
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
