/*
 * Loads the user centre: its header (name, avatar, mobile, course and coupon counts), the account's
 * stored user info, and whether unread messages wait.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.res.UserCenterResponse;
import com.nj.baijiayun.module_main.mvp.contract.UserCenterContract;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.MsgStatusResponse;
import com.nj.baijiayun.module_public.bean.response.UserInfoRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import javax.inject.Inject;


/**
 * Three independent requests. Each keeps its subscription through addSubscribe, so dropping the
 * view ends any still running.
 */
public class UserCenterPresenter extends UserCenterContract.Presenter {
    @Inject
    MainService mMainService;
    @Inject
    PublicService mPublicService;

    /**
     * Built by Dagger, which then injects both services into the fields.
     */
    @Inject
    UserCenterPresenter() {
    }

    @Override
    public void getUserCenterInfo() {
        submitRequest(mMainService.getUserCenter(), new PresenterObserver<UserCenterResponse>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(UserCenterResponse response) {
                // The header answer is passed to the view as received; setUserCenterInfo reads
                // avatar, name, mobile and both counts from it.
                mView.setUserCenterInfo(response.getData());
            }
        });
    }

    @Override
    public void updatUserInfo() {
        submitRequest(mPublicService.getUserInfoNew(), new PresenterObserver<UserInfoRes>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(UserInfoRes response) {
                // Stores the info in the account holder only and does not update the view.
                AccountHelper.getInstance().saveInfo(response.getData());
            }
        });
    }

    @Override
    public void getMessageCount() {
        submitRequest(mPublicService.getMsgStatus(), new PresenterObserver<MsgStatusResponse>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(MsgStatusResponse response) {
                // A missing data object counts as nothing unread, so the view hides the dot rather
                // than showing it.
                mView.setMessageUnRead(response.getData() != null && response.getData().hasMsg());
            }
        });
    }
}
