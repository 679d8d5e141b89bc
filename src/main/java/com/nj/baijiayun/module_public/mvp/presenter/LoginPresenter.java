/*
 * The sign-in screen's presenter. getAreaCode loads the area codes for the screen, and when the
 * screen asked for the pop to be shown, shows it once the list has arrived. wechatLogin, once the
 * agreement is ticked, asks WeChat (through JShare) for the user's token and signs in with it; a
 * refusal from WeChat or the server is shown as a toast.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import android.app.Activity;

import com.example.module_data.dataacquisition.DataAPI;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.config.ShapeTypeConfig;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.AreaCodeRes;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.share_login.JPushHelper;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;

import javax.inject.Inject;

public class LoginPresenter extends LoginContract.Presenter {
    private static final int LOGIN_TYPE_WECHAT = 3;
    private final PublicService apiService;

    @Inject
    public LoginPresenter(PublicService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getAreaCode(boolean showPop) {
        submitRequest(apiService.getAreaCode(), new BaseSimpleObserver<AreaCodeRes>() {
            @Override
            public void onSuccess(AreaCodeRes res) {
                mView.setAreaData(res.getData());
                // Only a non-empty list is shown, so that an empty answer does not ask again.
                if (showPop && res.getData() != null && !res.getData().isEmpty()) {
                    mView.showAreaPop(res.getData().get(0).area_code);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (showPop) {
                    mView.showToastMsg(e.getMessage());
                }
            }

            @Override
            public void onPreRequest() {
            }
        });
    }

    @Override
    public void wechatLogin() {
        if (!mView.checkAgreeProtocolPass()) {
            return;
        }
        JPushHelper.getInstance().UserLoginByJShareLogin(ShapeTypeConfig.WX, (info, isSuccess, error) -> {
            if (mView == null) {
                return;
            }
            if (!isSuccess || info == null) {
                mView.showToastMsg(error);
                return;
            }
            mView.showLoadV();
            submitRequest(apiService.loginByThirdPlatform("", "", "", info.getOpenid(), info.getToken(), LOGIN_TYPE_WECHAT, "1"),
                    new BaseSimpleObserver<LoginRes>() {
                        @Override
                        public void onSuccess(LoginRes loginRes) {
                            mView.closeLoadV();
                            AccountHelper.getInstance().login(loginRes.getData());
                            DataAPI.getInstance().login(String.valueOf(AccountHelper.getInstance().getUserId()));
                            ((Activity) mView).finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            mView.closeLoadV();
                            mView.showToastMsg(e.getMessage());
                        }

                        @Override
                        public void onPreRequest() {
                        }
                    });
        });
    }
}
