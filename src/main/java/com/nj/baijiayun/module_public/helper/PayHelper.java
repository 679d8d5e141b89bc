/*
 * Runs the payment of an order in three steps: payOrder asks the server for a pay payload for the
 * order number and pay type, pay hands that payload to the Alipay or WeChat manager, and
 * checkPayInfo fetches the order's result and navigates. Only the Alipay path calls checkPayInfo
 * itself, from the SDK callback; the WeChat path only keeps the order number and type in static
 * fields. The static PAY_SOURCE, which this class reads but never sets, picks where a paid order
 * leads. Other screens learn of success through the LiveDataBus key pay_success.
 */
package com.nj.baijiayun.module_public.helper;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.lib_push.alipay.AliPayConfig;
import com.baijiayun.lib_push.alipay.AliPayManager;
import com.baijiayun.lib_push.wxpay.WxPayConfig;
import com.baijiayun.lib_push.wxpay.WxPayManager;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.PaySuccessBean;
import com.nj.baijiayun.module_public.bean.WeChatPayBean;
import com.nj.baijiayun.module_public.bean.response.PayResponse;
import com.nj.baijiayun.module_public.bean.response.PaySuccessResponse;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;

import io.reactivex.schedulers.Schedulers;

public class PayHelper {

    /**
     * Values meant for PAY_SOURCE; checkPayInfo tests only FROM_LIVE, so FROM_OTHER behaves like
     * any other value.
     */
    public static final String FROM_LIVE="from_live";
    public static final String FROM_OTHER="from_other";
    //订单号
    public static String ORDER_NUMBER;

    /**
     * Written together with ORDER_NUMBER only on the WeChat path of pay, just before the payment
     * is sent; the Alipay path leaves both unchanged.
     */
    public static String PAY_TYPE;
    /**
     * Never assigned in this class; when it equals FROM_LIVE a paid order opens the live detail
     * page, otherwise, including null, the course routes are used.
     */
    public static String PAY_SOURCE;

    /**
     * The result is bound to the activity's lifecycle through RxLife and observed on the main
     * thread, so the toast and the pay call run on the UI thread; a failed request only shows the
     * exception message.
     */
    public static void payOrder(AppCompatActivity activity, final String order_number, final String payType) {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .getPayResponse(order_number, payType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(activity)).subscribe(new BaseSimpleObserver<PayResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(PayResponse response) {
                // The payload string is passed on as is: signed order text for Alipay, JSON for
                // WeChat.
                pay(activity, response.getData().getResponse(), order_number, payType);
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.shortShow(activity, e.getMessage());
            }
        });
    }

    /**
     * Exact, case-sensitive match; null or any other string gives false here and in isWeChatPay,
     * and pay then does nothing.
     */
    private static boolean isAliPay(String payType) {
        return "ali".equals(payType);
    }

    private static boolean isWeChatPay(String payType) {
        return "wx".equals(payType);
    }

    private static void pay(Activity activity, String payResponse, String orderNumber, String payType) {
        if (isAliPay(payType)) {
            AliPayConfig aliPayConfig = new AliPayConfig.Builder()
                    .with(activity)
                    .setSignedOrder(payResponse)
                    .setmCall((message, success) -> {
                        ToastUtil.shortShow(activity, success ? "支付成功" : message);
                        // The order result is fetched after every Alipay callback, successful or
                        // not, so a failed payment still runs checkPayInfo; the SDK message is
                        // shown only on failure.
                        checkPayInfo(activity, orderNumber, payType);
                        if (success) {
                            LiveDataBus.get().with("pay_success").postValue(true);
                        }
                    })
                    .builder();
            AliPayManager.getInstance().sendPay(aliPayConfig);
        } else if (isWeChatPay(payType)) {
            // Without WeChat installed the payment stops here, before the static fields are
            // written.
            if (!InStallUtil.isWeixinAvilible(activity)) {
                ToastUtil.shortShow(activity, "未安装微信，请更换其他支付方式");
                return;
            }
            ORDER_NUMBER = orderNumber;
            PAY_TYPE = payType;
            // The payload is parsed as JSON into WeChatPayBean, whose fields fill the WxPayConfig
            // one to one.
            WeChatPayBean weChatPayBean = GsonHelper.getGsonInstance().fromJson(payResponse, WeChatPayBean.class);
            WxPayConfig wxPayConfig = new WxPayConfig.Builder()
                    .with(activity)
                    .setAppId(weChatPayBean.getAppid())
                    .setNoncestr(weChatPayBean.getNoncestr())
                    .setPackagex(weChatPayBean.getPackageX())
                    .setPartnerid(weChatPayBean.getPartnerid())
                    .setPrepayid(weChatPayBean.getPrepayid())
                    .setSign(weChatPayBean.getSign())
                    .setTimestamp(weChatPayBean.getTimestamp())
                    .builder();
            WxPayManager.getInstance().sendPay(wxPayConfig);
        }
    }

    /**
     * Loads the order by number and branches on its status; payType is not used. A null data
     * object ends silently, and a request failure only shows its message.
     */
    public static void checkPayInfo(Activity activity, String orderNumber, String payType) {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .getOrderRes(orderNumber)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<PaySuccessResponse>() {
                               @Override
                               public void onPreRequest() {

                               }

                               @Override
                               public void onSuccess(PaySuccessResponse response) {
                                   PaySuccessBean paySuccessBean = response.getData();
                                   if (paySuccessBean == null) {
                                       return;
                                   }
                                   // Status 2 shows the server message and stops; every other
                                   // status is treated as paid.
                                   if (paySuccessBean.getStatus() == 2) {
                                       ToastUtil.shortShow(activity, response.getMsg());
                                   } else {
                                       ///支付成功跳转
                                       Log.e("szfdzf",paySuccessBean.toString());
                                       if(FROM_LIVE.equals(PAY_SOURCE)){
                                           ARouter.getInstance().build("/live/detail_page").navigation();
                                       }else {
                                           if (ConstsCouseType.isSystem(paySuccessBean.getShop_type())) {
                                               LiveDataBus.get().with("main_tab_switch").postValue(1);
                                               ARouter.getInstance().build("/main/home").navigation();
                                               // Home is opened first with tab index 1 posted, then
                                               // the target page 100 ms later on a Handler bound to
                                               // the calling thread's looper, so the target
                                               // navigation runs after the home one.
                                               new Handler().postDelayed(() ->
                                                       ARouter.getInstance().build("/course/my_course").navigation(), 100);
                                           } else {
                                               LiveDataBus.get().with("main_tab_switch").postValue(1);
                                               ARouter.getInstance().build("/main/home").navigation();
                                               // Other shop types open the learn detail page for
                                               // shop_id with isPay set to true, after the same
                                               // home switch and delay.
                                               new Handler().postDelayed(() ->
                                                       ARouter.getInstance().build("/course/learn/detail")
                                                               .withBoolean("isPay", true)
                                                               .withInt("courseId", paySuccessBean.getShop_id())
                                                               .navigation(), 100
                                               );
                                           }
                                       }
                                       // Posted for every paid status on both branches; after an
                                       // Alipay success pay_success is therefore posted twice,
                                       // once in the callback and once here.
                                       LiveDataBus.get().with("pay_success").postValue(true);
                                   }
                               }

                               @Override
                               public void onFail(Exception e) {
                                   ToastUtil.shortShow(activity, e.getMessage());
                               }
                           }
                );
    }
}
