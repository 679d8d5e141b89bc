/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent both pass the intent that
 * started this activity to an IWXAPI, which then calls onReq or onResp on this activity. Only
 * responses to a mini-program launch lead to any action. Their extMsg string is treated as a URI.
 * If AppManager reports a current activity, the URI goes to StartTypeClassUtil. Otherwise it goes
 * into a fresh launch of the app's own launcher activity.
 */
package cc.soldato.classroom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jiguang.share.wechat.WeChatHandleActivity;

import com.nj.baijiayun.basic.manager.AppManager;
import com.nj.baijiayun.module_public.helper.videoplay.StartTypeClassUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WeChatHandleActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate before the first handleIntent, so onNewIntent relies on onCreate having
     * run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        Log.e("dada_wx", "WXEntryActivity onCreate:");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this intent instead of
        // the one the activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);

        Log.e("dada_wx", "WXEntryActivity onNewIntent:");
    }


    @Override
    public void onReq(BaseReq req) {
        Log.e("dada_wx", "dada:" + req.getType() + " " + req.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("dada_wx", "dada:" + resp.getType());
        //拉取小程序返回数据的回调处理
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast holds only because the type check above limits this branch to mini-program
            // launch responses.
            String extraData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            Log.e("dada_wx", "extraData:" + extraData);

            AppManager appManager = AppManager.getAppManager();
            Log.e("dada_wx", "appManager:" + appManager);
            if (appManager != null) {
                Activity activity = appManager.currentActivity();
                Log.e("dada_wx", "currentActivity:" + activity);
                // With no current activity, the launcher intent carries extraData as its data URI;
                // with one, the string goes to StartTypeClassUtil.startScheme instead.
                if (activity == null) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (extraData != null) {
                        intent.setData(Uri.parse(extraData));
                    }
                    startActivity(intent);
                } else {
                    StartTypeClassUtil.startScheme(extraData);
                }
            }
        }
    }
}
