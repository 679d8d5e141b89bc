/*
 * Shows the downloads that have not finished yet, read from the Realm download database, with a
 * line about storage use and buttons to clear the list and to start or pause every item. initView
 * opens the Realm instance and shares it with the adapter. registerListener reloads the list on
 * each Realm change while the fragment is visible, and refreshes the storage line when download
 * success or delete events arrive on the bus. processLogic rebuilds the adapter contents, the
 * pause/start label and the button colors. The Realm set in initView is used by the listeners, the
 * queries and the adapter until onDestroyView closes it.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.FileUtil;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.basic.utils.StorageUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.DownloadingAdapter;
import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadDelEvent;
import com.nj.baijiayun.module_public.event.DownloadSuccessEvent;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.realm.Realm;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MyDownloadingFragment extends BaseAppFragment {
    DownloadingAdapter mAdapter;
    private LinearLayout ll_bottom;
    private TextView tv_clear;
    private TextView tv_pause_all;
    private TextView tv_sd;
    TextView tv_empty;
    private RecyclerView recyclerView;
    /**
     * Owned by this fragment: opened in initView, closed in onDestroyView, and passed to the
     * adapter so both use the same instance.
     */
    Realm realm;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.download_downloading_fragment;
    }

    @Override
    protected void initView(View view) {
        ll_bottom = view.findViewById(R.id.ll_bottom);
        tv_clear = view.findViewById(R.id.tv_clear);
        tv_pause_all = view.findViewById(R.id.tv_pause_all);
        tv_sd = view.findViewById(R.id.tv_sd);
        tv_empty = view.findViewById(R.id.tv_empty);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new DownloadingAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // The same instance backs the change listener, every getUnDownloaded query and the
        // adapter, so it must stay open as long as the view exists.
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        mAdapter.setRealm(realm);
        // Filled once here, and afterwards only when a download finishes or is deleted.
        updateCacheSize();
    }

    /**
     * Builds the storage line from the total size of the video directory and the free external
     * space, both formatted by getFileSizeDescription into the string resource.
     */
    private void updateCacheSize() {
        try {
            // Bus events can arrive after the fragment is detached, and getResources needs an
            // attached fragment, so the update is skipped then.
            if (!isAdded()) {
                return;
            }
            File dir = new File(FilePathHelper.getVideoPath());
            long total = FileUtil.getDirSize(dir);
            // Scaled by 1024 so it is in the same unit as the directory size; for example 500
            // becomes 512000 before formatting.
            long availableExternalMemorySize = StorageUtil.getAvailableExternalMemorySize() * 1024;
            tv_sd.setText(String.format(getResources().getString(R.string.public_player_video_cache_storage_tips), FileUtil.getFileSizeDescription(total), FileUtil.getFileSizeDescription(availableExternalMemorySize)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        processLogic();
    }

    @Override
    public void registerListener() {
        // Fires after any committed change to this Realm, whether or not it touches unfinished
        // downloads.
        realm.addChangeListener(realm -> {
            //只显示在前台的fragment。

            Log.e("szfdzf++++", "isSupportVisible():" + isSupportVisible());
            if (isSupportVisible()) {
                processLogic();
            }
        });

        // Both events only refresh the storage line; the list itself is refreshed through the
        // Realm listener.
        RxBus.getInstanceBus().registerRxBus(this, DownloadSuccessEvent.class, downloadSuccessEvent -> updateCacheSize());
        RxBus.getInstanceBus().registerRxBus(this, DownloadDelEvent.class, downloadSuccessEvent -> updateCacheSize());
        tv_clear.setOnClickListener(v -> {
            // With nothing listed, no dialog is shown, but the click is still tracked.
            if (mAdapter.getItemCount() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            new CommonDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setContent("确定清空下载中列表吗？")
                    .setClickListener(new CommonDialog.ClickListener() {
                        @Override
                        public void onCancel(CommonDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onEnter(CommonDialog dialog) {
                            dialog.dismiss();
                            // Removes exactly the items the adapter currently holds; the empty
                            // label is shown at once instead of waiting for the next processLogic.
                            List<RealmDownloadBean> list = mAdapter.getAllItems();
                            DownloadManager.getInstance().removeAll(list);
                            tv_empty.setVisibility(View.VISIBLE);
                            ToastUtil.shortShow(getContext(), "已清空下载列表");
                        }
                    })
                    .builder().show();

            // Tracked when the dialog opens, whether or not the user later confirms.
            DataAPI.getInstance().track("youshiDownloadListPageClick", new AcquisitionData()
                    .putPageName("download_list_page")
                    .putActionName("in_download_tab_empty_button"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pause_all.setOnClickListener(v -> {
            if (mAdapter.getItemCount() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The mode follows the label set by updatePauseStatus: this label means no item is in
            // status 1, 2 or 5, so the click starts items, otherwise it pauses them.
            if ("全部开始".equals(tv_pause_all.getText().toString())) {
                // Without a network, nothing is started and only a toast is shown.
                if (!NetUtils.isNetConnected(AppUtils.getContext())) {
                    ToastUtil.shortShow(getContext(), "当前无网络，请连接网络后重试");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // On mobile data the items start only after the user confirms, and the query then
                // runs at confirm time. On other connections they start at once.
                if (NetUtils.isMobile(AppUtils.getContext())) {
                    new CommonDialog.Builder(getContext())
                            .setTitle("网络使用提醒")
                            .setContent("添加成功，非WIFI网络下载会消耗流量\n是否继续？")
                            .setClickListener(new CommonDialog.ClickListener() {
                                @Override
                                public void onCancel(CommonDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onEnter(CommonDialog dialog) {
                                    dialog.dismiss();
                                    for (RealmDownloadBean record : RealmHelper.getUnDownloaded(realm)) {
                                        DownloadManager.getInstance().start(record);
                                    }
                                }
                            })
                            .builder().show();
                } else {
                    for (RealmDownloadBean record : RealmHelper.getUnDownloaded(realm)) {
                        DownloadManager.getInstance().start(record);
                    }
                }
                // Logged as soon as the start branch is taken, even if the mobile-data dialog is
                // then cancelled.
                DataAPI.getInstance().track("youshiDownloadListPageClick", new AcquisitionData()
                        .putPageName("download_list_page")
                        .putActionName("in_download_tab_all_start_button"));


            } else {

                // Pauses items freshly queried from Realm, not the ones the adapter holds.
                final List<RealmDownloadBean> realmDownloadRecords = RealmHelper.getUnDownloaded(realm);
                DownloadManager.getInstance().pauseAll(realmDownloadRecords);
                DataAPI.getInstance().track("youshiDownloadListPageClick", new AcquisitionData()
                        .putPageName("download_list_page")
                        .putActionName("in_download_tab_all_stop_button"));

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void updatePauseStatus() {
        List<RealmDownloadBean> list = mAdapter.getAllItems();
        // "start all" is shown only when no item is in status 1, 2 or 5
        boolean allPaused = true;
        // The loop does not stop early; one match is enough. For example, statuses [3, 4] give the
        // start label, while [3, 1] give the pause label. An empty list also gives the start
        // label.
        for (RealmDownloadBean bean : list) {
            if (bean.getStatus() == 5
                    || bean.getStatus() == 1
                    || bean.getStatus() == 2) {
                allPaused = false;
            }
        }
        if (allPaused) {
            tv_pause_all.setText("全部开始");
        } else {
            tv_pause_all.setText("全部暂停");
        }
    }


    @Override
    public void processLogic() {
        // While the adapter reports isClick, the reload is skipped entirely, so neither the list,
        // the label nor the colors change until a later call.
        if (mAdapter.isClick()) {
            return;
        }
        Log.e("szfdzf", "processLogic");
        List<RealmDownloadBean> list = RealmHelper.getUnDownloaded(realm);
        // Sorted in place by RealmDownloadBean's natural ordering before it reaches the adapter.
        Collections.sort(list);
        mAdapter.addAll(list, true);

        // Must run after addAll, because it reads the label state from the adapter's items.
        updatePauseStatus();
        // The colors only change how the buttons look; their click handlers check the item count
        // themselves.
        if (mAdapter.getItemCount() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_pause_all.setTextColor(Color.parseColor("#C9CACF"));
            tv_clear.setTextColor(Color.parseColor("#C9CACF"));
        } else {
            tv_empty.setVisibility(View.GONE);
            tv_pause_all.setTextColor(Color.parseColor("#30353D"));
            tv_clear.setTextColor(Color.parseColor("#30353D"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the bus callbacks before the Realm closes, so updateCacheSize and the handlers
        // stop receiving events. After the close, the adapter's shared instance is closed too.
        RxBus.getInstanceBus().unSubscribe(this);
        if (realm != null) {
            realm.close();
        }
    }

}
