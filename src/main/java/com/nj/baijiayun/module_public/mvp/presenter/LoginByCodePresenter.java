/*
 * Handles SMS-code sign-in for a view that is a Fragment. sendCode asks the server to text a code
 * to the typed phone (the send button's count-down is ended when nothing was sent). login checks
 * the phone and code and signs in with them; as with the password, the account is stored with the
 * area code, the user id goes to DataAPI, the device is bound and the host Activity finishes. A new
 * number gets a new account from the server.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.constants.DataConstants;
import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.ServerDeviceIdHepler;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LoginByCodePresenter extends LoginContract.BaseLoginByCodePresenter {
    /**
     * Login type sent with loginByCode; LoginPresenter sends 3 for its WeChat sign-in.
     */
    private static final int LOGIN_TYPE_CODE = 2;
    @Inject
    PublicService apiService;

    @Inject
    public LoginByCodePresenter() {
    }

    @Override
    public void sendCode() {
        // An empty phone sends nothing and ends the view's count-down, so the send button does not
        // keep counting for a code that was never requested.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            mView.endCountDown();
            return;
        }
        // "login" is the purpose string for this code; the area code is whatever the view's picker
        // shows.
        submitRequest(apiService.sendCode(mView.getAreaCode(), mView.getPhone(), "login"), new SendCodeObserver<>(mView));
    }

    @Override
    public void login() {
        // Phone first, then code: only the first missing value is toasted, and no request is made.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            return;
        }
        if (StringUtils.isEmpty(mView.getCode())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_code));
            return;
        }
        // Closed again in both onSuccess and onFail.
        mView.showLoadV();
        // Along with area code, phone and code, the fixed type 2 and the string "1" are sent, the
        // same "1" that LoginPresenter sends for WeChat.
        submitRequest(apiService.loginByCode(mView.getAreaCode(), mView.getPhone(), mView.getCode(), LOGIN_TYPE_CODE, "1"),
                new BaseObserver<LoginRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the presenter through addSubscribe, so the
                        // presenter keeps hold of it like the requests it submits itself.
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(LoginRes loginRes) {
                        mView.closeLoadV();
                        // Order matters: login stores the response first, then the info is read
                        // back, the area code the user picked is added to it and the info is saved
                        // again.
                        AccountHelper.getInstance().login(loginRes.getData());
                        UserInfoBean userInfoBean = AccountHelper.getInstance().getInfo();
                        userInfoBean.setArea_code(mView.getAreaCode());
                        AccountHelper.getInstance().saveInfo(userInfoBean);
                        // DataAPI receives the id as a string, e.g. id 42 becomes "42".
                        DataAPI.getInstance().login(String.valueOf(userInfoBean.getId()));
                        // The device binding's result is ignored in every callback, and the host
                        // Activity finishes right after the request is submitted, without waiting
                        // for it.
                        submitRequest(apiService.bingDevice(DataConstants.deviceId, ServerDeviceIdHepler.getDeviceId(), 1),
                                new BaseSimpleObserver<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                    }

                                    @Override
                                    public void onPreRequest() {
                                    }
                                });
                        ((Fragment) mView).getActivity().finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the screen stays open, so the user can correct the code and
                        // try again.
                        mView.closeLoadV();
                        mView.showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
