/*
 * Singleton that asks the server for the latest version info and, when that version is newer than
 * the installed build, shows an update dialog over the current activity. getVersionInfo sends the
 * request on the io scheduler and handles the reply on the main thread. The reply's version code
 * is compared with the installed code through UpdateHelper. UpdateShowHelper records shows per
 * version and per day, so optional updates prompt at most once a day on calls with the flag set.
 */
package com.nj.baijiayun.module_public.helper.update;

import android.content.pm.PackageManager;
import android.util.Log;

import com.nj.baijiayun.basic.manager.AppManager;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetConstant;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.VersionInfoResponse;
import com.nj.baijiayun.module_public.widget.UpdateDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewUpdateHelper {
    /**
     * Set true when a request starts, and back to false on success or failure.
     */
    private boolean isRunning = false;
    private UpdateDialog dialog;

    /**
     * The nested holder class creates the single instance on the first getInstance call, relying
     * on class initialisation for thread safety.
     */
    private static class Holder {
        public static NewUpdateHelper instance = new NewUpdateHelper();
    }

    private NewUpdateHelper() {
    }

    public static NewUpdateHelper getInstance() {
        return Holder.instance;
    }

    /**
     * istrue marks a home-page call: then a non-forced update is shown at most once per version
     * per day, while a forced one ("1") always shows.
     */
    public void getVersionInfo(boolean istrue) {
        isRunning = true;
        NetMgr.getInstance().getDefaultRetrofit()
                .create(PublicService.class)
                .getVersionInfo(NetConstant.version_name)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<VersionInfoResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(VersionInfoResponse response) {
                        isRunning = false;
                        // An empty reply or missing data ends the call quietly, with no dialog.
                        if (response == null || response.getData() == null)
                            return;
                        // The dialog shows when the server code passes checkVersionCode against
                        // the installed code, unless this is a home-page call for a non-forced
                        // update already shown today. For example, with version 12, istrue set, a
                        // stored flag for 12 and today's date, and is_force_update "0", the dialog
                        // is skipped.
                        try {
                            Log.e("getVersionInfo",response.getData().toString()+"\ncode:"+(int) response.getData().getVersion_code()+"  curcode:"+UpdateHelper.getApkCode(AppUtils.getContext())+"    "+UpdateHelper.checkVersionCode((int) response.getData().getVersion_code(), UpdateHelper.getApkCode(AppUtils.getContext())));
                            // 主页调用时，非强制更新的版本每天只弹一次
                            if (UpdateHelper.checkVersionCode((int) response.getData().getVersion_code(), UpdateHelper.getApkCode(AppUtils.getContext()))
                                    && !(istrue && UpdateShowHelper.getShowPop((int) response.getData().getVersion_code(), TimeFormatHelper.getDate(System.currentTimeMillis() / 1000)) && !"1".equals(response.getData().getIs_force_update()))) {

                                // Records today's show, so the next home-page call on the same day
                                // is suppressed.
                                if (istrue && !"1".equals(response.getData().getIs_force_update()))
                                    UpdateShowHelper.setShowPop((int) response.getData().getVersion_code(), TimeFormatHelper.getDate(System.currentTimeMillis() / 1000));

                                // The dialog is attached to whichever activity AppManager reports
                                // as current at reply time.
                                dialog = new UpdateDialog(AppManager.getAppManager().currentActivity());

                                dialog.setData(response.getData());
                                dialog.show();

                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure shows the exception message as a short toast.
                        isRunning = false;
                        ToastUtil.shortShow(AppUtils.getContext(), e.getMessage());
                    }
                });
    }

}
