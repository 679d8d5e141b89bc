/*
 * Opens a WeChat mini program page from the app. The shorter launchMini overloads fill in fixed
 * values and delegate to the three-argument form. That form checks for WeChat, pauses the app's
 * players, and builds a launch request. It then sends the request through a WeChat API client.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;

import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.lib_mplayer.ui.PlayerService;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.media_player.PlayControl;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLaunchMiniHelper {
    public static void launchMini(Context context) {
        launchMini(context, "YOUR_MINI_PROGRAM_ID", "pages/player/playerInfor/index.html?id=24636");
    }

    public static void launchMini(Context context, String path) {
        launchMini(context, "YOUR_MINI_PROGRAM_ID", path);
    }

    public static void launchMini(Context context, String userName, String path) {
        // This only shows a toast when WeChat is missing; the request below is still built and
        // sent.
        checkInstallWx();
        PlayerService.pause();
        LocalPlayerService.pause();

        // PlayControl is paused only when PlayerService2's player exists, is playing, and userName
        // is non-null; the two services above are always paused.
        if (PlayerService2.mediaPlayer != null && PlayerService2.mediaPlayer.isPlaying()) {
            if (userName != null) {
                PlayControl.pause(context);
            }
        }

        // 创建微信API
        IWXAPI mWxApiClient = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;// 填小程序原始id
        req.path = path;// 拉起小程序页面的可带参路径
        // Read from the "web_config" store under "mini_pro_type", falling back to 0 when nothing
        // is stored.
        req.miniprogramType = SharedPrefsUtil.getValue(AppUtils.getContext(), "web_config", "mini_pro_type", 0);// 可选打开 开发版，体验版和正式版
        mWxApiClient.sendReq(req);

    }

    private static void checkInstallWx() {
        if (!InStallUtil.isWeixinAvilible(AppUtils.getContext())) {
            ToastUtil.shortShow(AppUtils.getContext(), "您还没有安装微信");
        }
    }
}
