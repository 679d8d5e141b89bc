/*
 * Runs the SMS check of the account's current mobile number before moving on to a new-number
 * screen or an account-cancellation screen. sendCode asks PublicService to text a code to the
 * stored area code and mobile, and verify submits the code the user typed; both requests pass the
 * "editMobile" purpose string. The injected type is set once by injection and decides where a
 * successful verify navigates. Both requests hand their Disposable to addSubscribe.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneVerifyContract;
import com.nj.baijiayun.module_public.ui.ChangePhoneVerifyActivity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 更换手机号 验证原手机号
 */
public class ChangePhoneVerifyPresenter extends ChangePhoneVerifyContract.Presenter {
    @Inject
    PublicService publicService;
    /**
     * Compared in verify against ChangePhoneVerifyActivity.CHANGE_PHONE and CANCELLATION; the
     * Qualifier1 binding keeps it apart from other injected ints.
     */
    @Qualifier1
    @Inject
    int type;

    @Inject
    public ChangePhoneVerifyPresenter() {
    }

    @Override
    public void verify(String code) {
        int codeInt=0;
        try {
            // Input that is not an int, such as "12a4", shows a toast and sends no request.
            // Leading zeros are dropped, so "0123" goes out as 123.
            codeInt=Integer.parseInt(code);
        }catch (NumberFormatException e){
            e.printStackTrace();
            mView.showToastMsg("验证码格式不正确");
            return;
        }
        if (AccountHelper.getInstance().getInfo() == null) return;
        submitRequest(publicService.verifySmsCode(AccountHelper.getInstance().getInfo().getArea_code(),
                AccountHelper.getInstance().getInfo().getMobile(),codeInt,"editMobile"), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // A type that matches neither constant leaves the user on this screen with no
                // navigation.
                if(type==ChangePhoneVerifyActivity.CHANGE_PHONE){
                    ARouter.getInstance().build("/public/change_phone_new").navigation();
                }else if(type==ChangePhoneVerifyActivity.CANCELLATION){
                    ARouter.getInstance().build("/public/cancellation_confirm").navigation();
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception's message is shown to the user as a toast.
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onPreRequest() {
            }
        });
    }

    @Override
    public void sendCode() {
        // Returns early when there is no account info, so no phone number is read.
        if (AccountHelper.getInstance().getInfo() == null) return;
        submitRequest(publicService.sendCode(AccountHelper.getInstance().getInfo().getArea_code(),
                AccountHelper.getInstance().getInfo().getMobile(),"editMobile"), new BaseObserver<BaseResponse>() {
            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                // Ends the view's resend countdown because no code was sent.
                mView.endCountDown();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onPreRequest() {
            }

            // On success nothing more is done, and any countdown the view started keeps running.
            @Override
            public void onSuccess(BaseResponse data) {
            }
        });
    }

    @Override
    public int getType() {
        // Logs the injected value before returning it.
        Log.e("sss","type:"+type);
        return type;
    }
}
