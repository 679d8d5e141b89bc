/*
 * Keeps the app settings the server gives (api/app/webSetting), such as the price icon. Until
 * they have been fetched the settings are empty, never null.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.AppConfigBean;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;

public class AppConfigManager {
    private static final AppConfigManager instance = new AppConfigManager();
    /**
     * Starts as an empty bean, so callers never see null. A successful fetch replaces the whole
     * object rather than changing it in place.
     */
    private static AppConfigBean appConfig = new AppConfigBean();

    public static AppConfigManager getInstance() {
        return instance;
    }

    /**
     * Returns the object current at the time of the call. A caller that keeps it goes on seeing
     * the old settings after a refresh.
     */
    public static AppConfigBean getAppConfig() {
        return appConfig;
    }

    /**
     * Runs asynchronously: any read before the answer arrives gets the previous or empty settings.
     */
    public void getAppConfigFormServer() {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class).getAppConfig()
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<AppConfigResponse>() {
                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onSuccess(AppConfigResponse response) {
                        // An answer without data keeps the previous settings.
                        if (response.getData() != null) {
                            appConfig = response.getData();
                        }
                    }

                    // A failure is ignored, and the settings stay as they were.
                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }
}
