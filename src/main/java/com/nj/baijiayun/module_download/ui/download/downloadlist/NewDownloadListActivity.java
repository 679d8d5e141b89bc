/*
 * Lists a course's lessons for batch download. The presenter loads course info and chapters and
 * pushes rows into the adapter through setInfo, while the chapter filter popup asks it for one
 * chapter's periods. One Realm instance, opened in registerListener and closed in onDestroy, is
 * shared with the adapter and read to count queued downloads and to decide which videos still need
 * fetching. RxBus download events and onResume refresh the queued count and the rows. The
 * download-all button filters the rows, confirms through one or two dialogs depending on the
 * network, and hands new tasks to DownloadManager.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.FileUtil;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.basic.utils.PermissionUtil;
import com.nj.baijiayun.basic.utils.StorageUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.DownloadAdapter;
import com.nj.baijiayun.module_download.bean.DownloadBean;
import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadDelEvent;
import com.nj.baijiayun.module_public.event.DownloadSetEvent;
import com.nj.baijiayun.module_public.event.DownloadSuccessEvent;
import com.nj.baijiayun.module_public.event.PopDismissEvent;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.ui.DownloadFilterPop;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/download/download/list")
public class NewDownloadListActivity extends BaseAppActivity<NewDownloadPresenter> implements NewDownloadListContract.View {

    TextView tv_update_num;

    TextView tv_filter;

    TextView tv_download_all;

    RelativeLayout rl_downloading_list;

    TextView tv_list_num;

    TextView tv_empty;

    ImageView iv_filter;

    TextView tv_sd;

    RecyclerView recycler_view;

    LinearLayout ll_empty_wifi;

    /**
     * Built in initView from mPresenter.mCourseId, so the presenter must already be injected when
     * initView runs, or the dereference fails.
     */
    private DownloadAdapter adapter;
    private DownloadFilterPop downloadFilterPop;
    /**
     * Assigned only in registerListener and handed to the adapter there, so every method that
     * reads it (updateDownloadList, downloadAll, downloadSize, hasVideo) needs registerListener to
     * have run first.
     */
    private Realm realm;
    /**
     * True between onPause and onResume; DownloadSuccessEvent and DownloadDelEvent skip their
     * refresh while it is set, and onResume redoes the same refresh, so updates missed while
     * paused are caught up on return.
     */
    private boolean isPause;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.download_list_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_update_num = (TextView) findViewById(R.id.tv_update_num);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_download_all = (TextView) findViewById(R.id.tv_download_all);
        rl_downloading_list = (RelativeLayout) findViewById(R.id.rl_downloading_list);
        tv_list_num = (TextView) findViewById(R.id.tv_list_num);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        iv_filter = (ImageView) findViewById(R.id.iv_filter);
        tv_sd = (TextView) findViewById(R.id.tv_sd);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        ll_empty_wifi = (LinearLayout) findViewById(R.id.ll_empty_wifi);

        adapter = new DownloadAdapter(this);
        adapter.setCourseId(mPresenter.mCourseId);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_view.setAdapter(adapter);

        setPageTitle("批量下载");
        setToolBarBg(Color.parseColor("#F7F8F9"));
        setLeftImageRes(R.drawable.download_icon_close);
        downloadFilterPop = new DownloadFilterPop(this);
        // Storage text is filled once here and again on every onResume, so it reflects files
        // written while the screen was in the background.
        updateCacheSize();
    }


    @Override
    protected void onResume() {
        // Clears the pause flag first so bus events arriving after this point refresh immediately,
        // then recounts the queue, storage and rows, and recolours the download-all button through
        // hasVideo.
        super.onResume();
        isPause = false;
        updateDownloadList();
        updateCacheSize();
        adapter.notifyDataSetChanged();
        hasVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Shows how many entries RealmHelper reports as not yet downloaded; the badge is hidden at
     * zero rather than showing "0", then the button colour is recomputed.
     */
    private void updateDownloadList() {
        List<RealmDownloadBean> unDownloaded = RealmHelper.getUnDownloaded(realm);
        tv_list_num.setText(String.valueOf(unDownloaded.size()));
        tv_list_num.setVisibility(unDownloaded.size() == 0 ? View.GONE : View.VISIBLE);
        hasVideo();
    }

    /**
     * Shows the space used by the video folder next to the free external storage; the free value
     * is multiplied by 1024 before both are formatted into the same string resource.
     */
    private void updateCacheSize() {
        //已使用量
        long dirSize = FileUtil.getDirSize(new File(FilePathHelper.getVideoPath()));
        //可使用量
        long availableExternalMemorySize = StorageUtil.getAvailableExternalMemorySize() * 1024;
        tv_sd.setText(String.format(getResources().getString(R.string.public_player_video_cache_storage_tips), FileUtil.getFileSizeDescription(dirSize), FileUtil.getFileSizeDescription(availableExternalMemorySize)));
    }

    @Override
    protected void registerListener() {
        // The Realm must be opened before adapter.setRealm and before the first updateDownloadList
        // below, both of which read it.
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.addChangeListener(realm1 -> Log.e("szfdzf", "realm  onChange"));
        ll_empty_wifi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
            }
        });
        if (mStatusView != null) {
            // Retry repeats the same two requests as processLogic, reloading course info and the
            // chapter list together.
            mStatusView.setOnRetryClickListener(v -> {
                mPresenter.getCourseInfo();
                mPresenter.getChapter();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        adapter.setRealm(realm);
        // Success and delete events refresh both the badge and the rows, but only while the screen
        // is visible.
        RxBus.getInstanceBus().registerRxBus(this, DownloadSuccessEvent.class, event -> {
            if (!isPause) {
                updateDownloadList();
                adapter.notifyDataSetChanged();
            }
        });
        // Set events only recount the badge, and do so even when paused.
        RxBus.getInstanceBus().registerRxBus(this, DownloadSetEvent.class, event -> updateDownloadList());
        RxBus.getInstanceBus().registerRxBus(this, DownloadDelEvent.class, event -> {
            if (!isPause) {
                updateDownloadList();
                adapter.notifyDataSetChanged();
            }
        });
        // Paired with the filter click below, which points the arrow down when the popup opens;
        // dismissal points it back up.
        RxBus.getInstanceBus().registerRxBus(this, PopDismissEvent.class, event -> {
            iv_filter.setImageResource(R.drawable.download_icon_jiantou_up);
        });
        // Initial badge count once the Realm is open, before the presenter has delivered any rows.
        updateDownloadList();

        tv_download_all.setOnClickListener(new View.OnClickListener() {
            /**触发条件
             * 非wifi
             * 1.直接提示弹框 “确认下载全部N课时”
             * 2.出二次弹框 “网络使用提醒非wifi下载会消耗流量”
             * 3.点击继续开启非wifi下载
             *
             * wifi
             * 1.弹框提示 “确认下载全部N课时”
             * 2.wifi下开启
             */
            @Override
            public void onClick(View view) {
                // With no rows at all nothing is offered, but the analytics event at the end still
                // fires.
                if (adapter.getItemCount() != 0) {
                    // hasVideo also recolours the button; when nothing qualifies, the toast is
                    // shown and the method returns before the batch-download tracking call.
                    if (!hasVideo()) {
                        ToastUtil.shortShow(NewDownloadListActivity.this, "您已下载全部课时");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Dialogs and downloads only start after storage permission is granted; the
                    // tracking call below runs right after the request is made, not after it
                    // resolves.
                    PermissionUtil.getStoragePermission(NewDownloadListActivity.this, AndroidSchedulers.mainThread(), new PermissionUtil.PermissionCallBack() {
                        @Override
                        public void onSuccess() {
                            // Offline: one confirmation dialog whose count comes from
                            // downloadSize, and confirming calls downloadAll(8).
                            if (!NetUtils.isNetConnected(AppUtils.getContext())) {
                                //无网情况下提醒是否下载全部
                                CommonDialog build = new CommonDialog.Builder(NewDownloadListActivity.this)
                                        .setTitle("全部下载")
                                        .setContent("确认下载全部" + downloadSize() + "个课时")
                                        .setClickListener(new CommonDialog.ClickListener() {
                                            @Override
                                            public void onCancel(CommonDialog dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onEnter(CommonDialog dialog) {
                                                dialog.dismiss();
                                                downloadAll(8);
                                            }
                                        }).builder();
                                build.show();
                                return;
                            }
                            // Mobile data: the first confirmation opens a second network dialog,
                            // whose two buttons both start the download, with type 4 on cancel and
                            // type 5 on enter.
                            if (NetUtils.isMobile(AppUtils.getContext())) {//流量
                                //如果当前是流量的情况下，直接展测弹窗
                                CommonDialog builder = new CommonDialog.Builder(NewDownloadListActivity.this)
                                        .setTitle("全部下载")
                                        .setContent("确认下载全部" + downloadSize() + "个课时")
                                        .setClickListener(new CommonDialog.ClickListener() {
                                            @Override
                                            public void onCancel(CommonDialog dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onEnter(CommonDialog dialog) {
                                                dialog.dismiss();
                                                //打开流量弹窗
                                                CommonDialog builder2 = new CommonDialog.Builder(NewDownloadListActivity.this)
                                                        .setTitle("网络使用提醒")
                                                        .setContent("添加成功，非WIFI网络下载会消耗流量\n是否继续？")
                                                        .setClickListener(new CommonDialog.ClickListener() {
                                                            @Override
                                                            public void onCancel(CommonDialog dialog) {
                                                                dialog.dismiss();
                                                                downloadAll(4);
                                                            }

                                                            @Override
                                                            public void onEnter(CommonDialog dialog) {
                                                                dialog.dismiss();
                                                                downloadAll(5);
                                                            }
                                                        }).builder();
                                                builder2.show();
                                            }
                                        }).builder();
                                builder.show();
                            } else {
                                //wifi情况下，显示普通弹窗
                                CommonDialog builder = new CommonDialog.Builder(NewDownloadListActivity.this)
                                        .setTitle("全部下载")
                                        .setContent("确认下载全部" + downloadSize() + "个课时")
                                        .setClickListener(new CommonDialog.ClickListener() {
                                            @Override
                                            public void onCancel(CommonDialog dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onEnter(CommonDialog dialog) {
                                                dialog.dismiss();
                                                // On Wi-Fi a single confirmation leads to
                                                // downloadAll(5), the same type as the mobile path's
                                                // enter button.
                                                downloadAll(5);
                                            }
                                        }).builder();
                                builder.show();
                            }
                        }
                    });
                }
               DataAPI.getInstance().track("youshiBatchDownloadPageClick",new AcquisitionData().putPageName("batch_download_page")
                        .put("action_name","all_download_tab") //全部下载
                        .put("course_type",String.valueOf(mPresenter.getCourseType()))
                        .put("course_id",String.valueOf(mPresenter.mCourseId)));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Opens the download list route at index 1 and records the tab click under the same event
        // name as the download-all button.
        rl_downloading_list.setOnClickListener(v -> {
            ARouter.getInstance().build("/download/my/download/list").withInt("index", 1).navigation();
               DataAPI.getInstance().track("youshiBatchDownloadPageClick",new AcquisitionData().putPageName("batch_download_page")
                        .put("action_name","download_list_tab")                       // 下载列表
                        .put("course_type",String.valueOf(mPresenter.getCourseType()))
                        .put("course_id",String.valueOf(mPresenter.mCourseId)));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_filter.setOnClickListener(v -> {
            iv_filter.setImageResource(R.drawable.download_icon_jiantou_down);
            int[] location = new int[2];
            tv_filter.getLocationOnScreen(location);
            // The popup's top margin is the filter label's on-screen y plus 40.5 dp; for example,
            // a y of 300 px at density 2 gives 300 + 81 = 381.
            downloadFilterPop.setTopMagin(location[1] + (int) DensityUtil.dp2px(40.5f));
            downloadFilterPop.showAsDropDown(tv_filter, 0, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A chosen chapter reloads its periods through the presenter and shows its title on the
        // filter label.
        downloadFilterPop.setItemClick(bean -> {
            mPresenter.getPeriodsWithChapter(bean.getId());
            setFilterTitle(bean.getTitle());
        });
    }

    /**
     * Walks every adapter row and builds a task for each downloadable video not already queued or
     * stored. type is copied unchanged into each RealmBeanHelper, and count records how many tasks
     * were added. For example, rows of period type 1, type 2 with video id "0", and type 2 with id
     * "abc" unknown to Realm give a count of 1 and a one-entry list.
     */
    private void downloadAll(int type) {
        List<RealmHelper.RealmBeanHelper> list = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < adapter.getAllItems().size(); i++) {
            DownloadBean downloadBean = adapter.getAllItems().get(i);
            // Rows of period type 2 in course type 15 are skipped when not open; open ones fall
            // through to the video checks below.
            if (downloadBean.getPeriodType() == 2 && downloadBean.getCourseType() == 15 && !downloadBean.isOpen()) {
                continue;
            }
            // Period type 3 rows with is_period_content 1 or 2 are skipped here; any other type 3
            // row, like any row not of type 2, reaches the end of the loop without adding a task.
            if (downloadBean.getPeriodType() == 3 && downloadBean.getIs_period_content() == 1) {
                continue;
            }
            if (downloadBean.getPeriodType() == 3 && downloadBean.getIs_period_content() == 2) {
                continue;
            }
            if (downloadBean.getPeriodType() == 1) {
                continue;
            }
            if (downloadBean.getPeriodType() == 2) {
                // An empty id or the literal "0" means there is no video to fetch.
                if (TextUtils.isEmpty(downloadBean.getVideoId()) || "0".equals(downloadBean.getVideoId())) {
                    continue;
                }
                RealmDownloadBean downloadRealmBean = RealmHelper.getDownloadBeanForVid(realm, downloadBean.getVideoId());
                // Skipped if already downloading or waiting, or if recorded as downloaded with a
                // non-empty file path. A downloaded record without a path is enqueued again.
                if (RealmHelper.isDownloadingOrWaiting(realm, downloadBean.getVideoId()) || (RealmHelper.isDownloaded(realm, downloadBean.getVideoId()) && downloadRealmBean != null && !TextUtils.isEmpty(downloadRealmBean.getFilePath()))) {
                    Log.e("szfdzf", downloadBean.getVideoId() + "  已经在下载列表中");
                    continue;
                }
                // Counted only after all skips, so the toast below reflects tasks actually
                // created.
                count++;
                RealmHelper.RealmBeanHelper realmBeanHelper = new RealmHelper.RealmBeanHelper(downloadBean.getVideoId(), mPresenter.getCourseType(), mPresenter.mCourseId,
                        downloadBean.getParentId(), downloadBean.getId(),
                        mPresenter.getCourseTitle(), mPresenter.getCourseLabel(), downloadBean.getPeriodsTitle(),
                        0L, 0, downloadBean.getLearning_progress(), type, "", "",
                        "", "", 1,
                        0L, System.currentTimeMillis());
                list.add(realmBeanHelper);
            }
        }
        // Called even when the list is empty; the toast then reports that everything is already
        // downloaded.
        DownloadManager.getInstance().put(list, 0);
        if (count == 0) {
            ToastUtil.shortShow(NewDownloadListActivity.this, "您已下载全部课时");
        } else {
            ToastUtil.shortShow(NewDownloadListActivity.this, "已添加下载任务");
        }

        // Rows are redrawn 200 ms later on the main thread through the header view's handler,
        // while the badge updates immediately.
        updateDownloadList();
        // 延迟刷新列表
        tv_update_num.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 200);
    }

    /**
     * Number shown in the confirmation dialogs: open period type 2 rows with a real video id that
     * RealmHelper.contains does not know. It uses the same test as hasVideo.
     */
    private int downloadSize() {
        int count = 0;
        for (DownloadBean downloadBean : adapter.getAllItems()) {
            if (downloadBean.getPeriodType() == 2) {
                if (downloadBean.isOpen() && !TextUtils.isEmpty(downloadBean.getVideoId()) && !"0".equals(downloadBean.getVideoId())) {
                    if (!RealmHelper.contains(realm, downloadBean.getVideoId())) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Scans every row with the downloadSize test and stops at nothing, so it is linear in row
     * count. As a side effect it sets the download-all text dark when something remains and grey
     * otherwise.
     */
    private boolean hasVideo() {
        boolean isVideo = false;
        for (DownloadBean downloadBean : adapter.getAllItems()) {
            if (downloadBean.getPeriodType() == 2) {
                if (downloadBean.isOpen() && !TextUtils.isEmpty(downloadBean.getVideoId()) && !"0".equals(downloadBean.getVideoId())) {
                    if (!RealmHelper.contains(realm, downloadBean.getVideoId())) {
                        isVideo = true;
                    }
                }
            }
        }
        if (isVideo) {
            tv_download_all.setTextColor(Color.parseColor("#30353D"));
        } else {
            tv_download_all.setTextColor(Color.parseColor("#C9CACF"));
        }
        return isVideo;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load: course info and chapters are requested together; the rows arrive later
        // through setInfo or showEmpty.
        mPresenter.getCourseInfo();
        mPresenter.getChapter();
    }

    @Override
    public void setInfo(List<DownloadBean> list) {
        // Rows go to the adapter, the list replaces the empty text, and the header shows the
        // delivered count.
        adapter.addAll(list, true);
        recycler_view.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
        tv_update_num.setText("已更新" + list.size() + "课时");
        hasVideo();
    }

    @Override
    public void setChapter(List<ChapterTitleBean> list) {
        downloadFilterPop.addCatalogue(list);
    }

    @Override
    public void setFilterTitle(String title) {
        tv_filter.setText(title);
    }

    @Override
    public void showEmpty() {
        // Empty result: header count is reset to zero and the list is hidden behind the empty
        // text.
        tv_update_num.setText("已更新0课时");
        recycler_view.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(boolean isError) {

    }

    @Override
    public void setCourseInfo() {
   /**
     * 下载页页面PV
     */
      DataAPI.getInstance().trackPaveView("youshiBatchDownloadPageView",new AcquisitionData().putPageName("batch_download_page")
                    .put("course_type",String.valueOf(mPresenter.getCourseType()))
                    .put("course_id",String.valueOf(mPresenter.mCourseId)));
        // Course title and label are read from the presenter here so that later rows can show
        // them.
        adapter.setCourseTitle(mPresenter.getCourseTitle());
        adapter.setCourseLable(mPresenter.getCourseLabel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every RxBus subscription registered with this as owner before closing the Realm,
        // so no handler runs against a closed instance.
        RxBus.getInstanceBus().unSubscribe(this);
        // Realm is null if the activity is destroyed before registerListener ran.
        if (realm != null) {
            realm.close();
        }
    }


}
