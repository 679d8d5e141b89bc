/*
 * Receives WeChat payment results. onCreate builds the IWXAPI and hands it the starting intent,
 * and later intents arrive through onNewIntent. onResp wraps the result's errCode in a message
 * whose what is 1, posts it to handler and finishes the activity at once. The handler then acts on
 * that code. Code 0 shows a toast and asks PayHelper.checkPayInfo to check the payment. Codes -1
 * and -2 and any other value are only logged. onReq ignores every request.
 */
package cc.soldato.classroom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cc.soldato.classroom.R;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_public.helper.PayHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, so
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // obj holds the Integer that onResp boxed from errCode, so the unboxing cast
                    // depends on that producer.
                    int errCode = (int) msg.obj;
                    switch (errCode) {
                        case 0:
                            Log.e("szfdzf", "支付成功");
                            ToastUtil.shortShow(WXPayEntryActivity.this, "支付成功");

                            // The order number and pay type come from PayHelper's static fields,
                            // so the check uses whatever order those fields hold when the message
                            // is handled.
                            PayHelper.checkPayInfo(WXPayEntryActivity.this, PayHelper.ORDER_NUMBER,PayHelper.PAY_TYPE);
                            break;
                        case -1:
                            Log.e("szfdzf", "支付失败");
                            break;
                        case -2:
                            Log.e("szfdzf", "用户取消支付");
                            break;
                        default:
                            Log.e("szfdzf", "支付失败--");
                    }
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_layout_pay);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is reported to the Sensors Analytics tracker before the normal handling
        // below.
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("szfdzf", "onResp" + resp.errCode);
        Message message = new Message();
        message.what = 1;
        message.obj = resp.errCode;
        // The result is queued rather than handled inline, and finish() runs right after, so the
        // toast and check run after the activity has begun closing.
        handler.sendMessage(message);
        finish();
    }
}
