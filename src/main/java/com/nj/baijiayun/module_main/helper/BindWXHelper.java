/*
 * Sends the result of a WX share login to the getBindWeiXin endpoint. BindWX posts false on the
 * "bind_wx" LiveDataBus channel, asks JPushHelper for the login info and passes its openid and
 * token to bind, which calls getBindWeiXin with a fixed third argument of 1. The channel goes back
 * to true when no info comes back or when the request completes, so observers can read false as
 * busy. On success AccountHelper.login(null) runs, and on failure the message is toasted and
 * logged.
 */
package com.nj.baijiayun.module_main.helper;

import android.content.Context;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.config.ShapeTypeConfig;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.res.BindWXResponse;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.share_login.JPushHelper;

import io.reactivex.schedulers.Schedulers;

public class BindWXHelper {


    public static void BindWX(Context context){
        // Posting false before the login starts lets listeners hold off repeat taps until a later
        // true arrives.
        LiveDataBus.get().with("bind_wx").postValue(false);
        JPushHelper.getInstance().UserLoginByJShareLogin(ShapeTypeConfig.WX, (info, success, message) -> {
            if (info != null) {
                Logger.d("wechatLogin" + info.toString());
                bind(info.getOpenid(), info.getToken(), context);
            } else {
                // Without login info the flow ends here, so the busy flag is cleared at once.
                LiveDataBus.get().with("bind_wx").postValue(true);
            }
        });
    }

    private static void bind(String openid, String token, Context context) {
        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // which is where the toast and the LiveDataBus posts happen.
        NetMgr.getInstance()
                .getDefaultRetrofit()
                .create(MainService.class)
                .getBindWeiXin(openid, token, 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<BindWXResponse>() {

                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BindWXResponse response) {
                        AccountHelper.getInstance().login(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.shortShow(context, e.getMessage());
                        Logger.d("wechatLogin" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Clears the busy flag that BindWX set at the start.
                        LiveDataBus.get().with("bind_wx").postValue(true);
                    }

                });

    }

}
