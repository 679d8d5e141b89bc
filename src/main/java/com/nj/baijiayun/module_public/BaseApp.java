/*
 * The base of the app's Application. onCreate makes the application context known to the
 * utilities and starts the router, then reads whether the user has accepted the agreement (the
 * splash screen writes it), registers the HTTP providers and lets the app start its SDKs. The app
 * class overrides the hooks and calls them through super.
 */
package com.nj.baijiayun.module_public;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.media_player.SPUtils;

import dagger.android.DaggerApplication;

public abstract class BaseApp extends DaggerApplication {
    private static BaseApp instance;
    /**
     * Whether the user has accepted the agreement; until then the SDKs that collect data wait for
     * startPushConfig.
     */
    public static boolean agreement;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        AppUtils.init(this);
        super.onCreate();
        ARouter.init(this);
        agreement = SPUtils.getOpenAppAgreement(this);
        initNetWork();
        initSdk();
    }

    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * Starts the SDKs; the app class adds its own.
     */
    public void initSdk() {
    }

    /**
     * Starts what waits for the agreement, once the user has accepted it; the app class adds its
     * own.
     */
    public void startPushConfig(String channel) {
    }

    /**
     * The default retrofit serves the API, "upload" the file uploads with their longer timeouts.
     */
    protected void initNetWork() {
        NetMgr.getInstance().registerProvider(new NetWorkProvider(isDebug()));
        NetMgr.getInstance().registerProvider("upload", new FileUploadProvider(isDebug()));
    }
}
