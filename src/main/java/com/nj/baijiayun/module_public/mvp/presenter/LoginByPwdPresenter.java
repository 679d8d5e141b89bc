/*
 * Handles phone-and-password login for a view that is a Fragment. login checks the phone and
 * password fields and sends them, with the view's area code, to PublicService.login. On success it
 * stores the returned account, adds the area code to the saved user info, reports the user id to
 * DataAPI, sends a device-binding request and finishes the host Activity. Every request goes
 * through submitRequest, and its Disposable is passed to addSubscribe. forgetPwd instead routes to
 * the forget-password screen with the typed phone.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.constants.DataConstants;
import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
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

public class LoginByPwdPresenter extends LoginContract.BaseLoginByPwdPresenter {
    /**
     * Must be injected before login or bingEquipment runs, because the no-argument constructor
     * leaves it null.
     */
    @Inject
    PublicService apiService;

    @Inject
    public LoginByPwdPresenter() {

    }

    @Override
    public void forgetPwd() {
        // Passes the phone exactly as entered, even when it is empty, under the key phone so the
        // target screen can prefill it.
        ARouter.getInstance()
                .build("/public/forget_pwd")
                .withString("phone", mView.getPhone())
                .navigation();
    }

    @Override
    public void login() {
        // Validation stops at the first empty field, so when both fields are empty only the phone
        // message is shown and no request is sent.
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            return;
        }

        if (StringUtils.isEmpty(mView.getPwd())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd));
            return;
        }

        // The loading view opened here is closed in both onSuccess and onFail.
        mView.showLoadV();
        submitRequest(apiService.login(mView.getAreaCode(), mView.getPhone(), mView.getPwd(), 1, "1"),
                new BaseObserver<LoginRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(LoginRes loginRes) {
                        mView.closeLoadV();
                        AccountHelper.getInstance().login(loginRes.getData());
                        // Reads the info back after AccountHelper.login so the area code is added
                        // on top of what login stored, then saves the result again.
                        UserInfoBean userInfoBean = AccountHelper.getInstance().getInfo();
                        userInfoBean.setArea_code(mView.getAreaCode());
                        AccountHelper.getInstance().saveInfo(userInfoBean);
                        DataAPI.getInstance().login(String.valueOf(userInfoBean.getId()));
                        // The bind request is only started here; finishing the Activity on the
                        // next line does not wait for its result.
                        bingEquipment();
                        ((Fragment) mView).getActivity().finish();
                    }

                    @Override
                    public void onFail(Exception e) {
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

    /**
     * 设备绑定
     */
    private void bingEquipment() {
        // Sends DataConstants.deviceId and the server device id, and every callback is empty, so
        // the outcome of the bind is not reported anywhere.
        submitRequest(apiService.bingDevice(DataConstants.deviceId
                , ServerDeviceIdHepler.getDeviceId(), 1), new BaseObserver<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPreRequest() {

            }
        });
    }
}
