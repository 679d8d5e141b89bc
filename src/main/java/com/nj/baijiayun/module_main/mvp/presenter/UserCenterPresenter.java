/*
 * Loads the user centre: its header (name, avatar, mobile, course and coupon counts), the account's
 * stored user info, and whether unread messages wait.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.res.UserCenterResponse;
import com.nj.baijiayun.module_main.mvp.contract.UserCenterContract;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.MsgStatusResponse;
import com.nj.baijiayun.module_public.bean.response.UserInfoRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class UserCenterPresenter extends UserCenterContract.Presenter {
    @Inject
    MainService mMainService;
    @Inject
    PublicService mPublicService;

    @Inject
    UserCenterPresenter() {
    }

    @Override
    public void getUserCenterInfo() {
        submitRequest(mMainService.getUserCenter(), new Observer<UserCenterResponse>() {
            @Override
            public void onSuccess(UserCenterResponse response) {
                mView.setUserCenterInfo(response.getData());
            }
        });
    }

    @Override
    public void updatUserInfo() {
        submitRequest(mPublicService.getUserInfoNew(), new Observer<UserInfoRes>() {
            @Override
            public void onSuccess(UserInfoRes response) {
                AccountHelper.getInstance().saveInfo(response.getData());
            }
        });
    }

    @Override
    public void getMessageCount() {
        submitRequest(mPublicService.getMsgStatus(), new Observer<MsgStatusResponse>() {
            @Override
            public void onSuccess(MsgStatusResponse response) {
                mView.setMessageUnRead(response.getData() != null && response.getData().hasMsg());
            }
        });
    }

    private abstract class Observer<T extends BaseResponse> extends BaseSimpleObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }

        @Override
        public void onPreRequest() {
        }

        @Override
        public void onFail(Exception e) {
            if (mView != null) {
                mView.showToastMsg(e.getMessage());
            }
        }
    }
}
