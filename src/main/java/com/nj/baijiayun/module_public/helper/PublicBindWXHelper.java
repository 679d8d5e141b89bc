/*
 * Links a WeChat account to the current user: BindWX runs a WeChat share-login, sends the returned
 * openid and token to the bind endpoint, and on success runs the account login step. The
 * LiveDataBus key bind_wx is posted false when the flow starts and true when it ends, either
 * because the login gave no info or because the bind request completed. A server error with one
 * specific code is shown in a dialog; other failures become a toast.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.base.BaseException;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.config.ShapeTypeConfig;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.PublicBindWXResponse;
import com.nj.baijiayun.module_public.helper.share_login.JPushHelper;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;

import io.reactivex.schedulers.Schedulers;

public class PublicBindWXHelper {
    
   public static void BindWX(Context context) {
        LiveDataBus.get().with("bind_wx").postValue(false);
        // When the callback's info is null no request is made and bind_wx is reset to true at
        // once.
        JPushHelper.getInstance().UserLoginByJShareLogin(ShapeTypeConfig.WX, (info, b, s) -> {
            if (info != null) {
                Logger.d("wechatLogin" + info.toString());
                // openid goes into the unionid parameter and token into the logo parameter, and
                // from there into getBindWeiXin in that order.
                bind(info.getOpenid(), info.getToken(), context);
            }else {
                LiveDataBus.get().with("bind_wx").postValue(true);
            }
        });

    }

    private static void bind(String unionid, String logo,Context context) {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .getBindWeiXin(unionid, logo, 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<PublicBindWXResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(PublicBindWXResponse response) {
                        // The response body is never read; success only triggers AccountHelper's
                        // login with null.
                        AccountHelper.getInstance().login(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Logger.d("wechatLogin" + e.toString());
                        if (e instanceof BaseException) {
                            // Only BaseException carries a code; code 6000204 gets a dialog the
                            // user must acknowledge, while any other code or exception type gets a
                            // short toast.
                            if (((BaseException) e).getCode() == 6000204) {
                                showDialog(context, e.getMessage());
                            } else {
                                ToastUtil.shortShow(context, e.getMessage());
                            }
                        } else {
                            ToastUtil.shortShow(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Pairs with the false posted at the start of BindWX.
                        LiveDataBus.get().with("bind_wx").postValue(true);
                    }
                });
    }

    private static void showDialog(Context context, String message) {
        // A null context skips the dialog, since CommonDialog.Builder is built from it.
        if (context==null){
            return;
        }
        new CommonDialog.Builder(context)
                .setTitle("温馨提示")
                .setContent(message)
                .setType("right")
                .setEnterStr("我知道了")
                .setClickListener(new CommonDialog.ClickListener() {
                    @Override
                    public void onCancel(CommonDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onEnter(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                }).builder()
                .show();
    }
}
