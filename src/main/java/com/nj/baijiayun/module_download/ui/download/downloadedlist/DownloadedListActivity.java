/*
 * Shows the downloaded lessons of one course, read from the download Realm, and lets the user
 * enter a manage mode to select and delete them. processLogic loads the course's rows, sorts them,
 * builds a comma-separated list of period ids in periods and hands the rows to setInfo. When the
 * screen returns from a pause, the presenter's getPeriodsWithChapter uses that list to refresh
 * study progress and then calls back update, which reloads. Selection lives on each
 * RealmDownloadBean's select flag, and updateSelectNum recounts it to drive the select-all and
 * delete labels. RxBus events reload the list only while the screen is not paused.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.FileUtil;
import com.nj.baijiayun.basic.utils.StorageUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.DownloadedPeriodAdapter;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadDelEvent;
import com.nj.baijiayun.module_public.event.DownloadPeriodSelectEvent;
import com.nj.baijiayun.module_public.event.DownloadSuccessEvent;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/download/my/downloaded/period/list")
public class DownloadedListActivity extends BaseAppActivity<DownloadedPresenter> implements DownloadedListContract.View {
    RecyclerView recycler_view;
    TextView tv_manager;
    ImageView iv_back;
    /**
     * Comma-separated period ids built by each processLogic, e.g. rows with ids 12 and 15 give
     * "12,15"; it stays empty until a row is loaded, and onResume only asks for progress once it
     * is set.
     */
    String periods;
    TextView tv_delete;
    TextView tv_select_all;
    DownloadedPeriodAdapter adapter;
    TextView tv_title;
    TextView tv_empty;
    LinearLayout ll_bottom;
    TextView tv_sd;
    LinearLayout ll_download_more;

    /**
     * Course whose downloads are listed. DownloadedListActivity_MembersInjector writes it, and it
     * is reused as the navigation argument and in every tracking event.
     */
    @Inject
    int mCourseId;

    /**
     * Number of selected items as last counted by updateSelectNum; the delete button only opens
     * its dialog when this is non-zero.
     */
    private int selectNum;
    /**
     * True from onPause until the next onResume. The RxBus handlers skip their work while it is
     * set, and onResume uses it to tell a return from the first show.
     */
    private boolean isPause;

    /**
     * Copied from the first loaded bean and sent with every tracking event; it stays 0 until a row
     * has been loaded.
     */
    private int courseType;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.download_downloaded_period_list_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();
        iv_back = findViewById(R.id.iv_back);
        tv_manager = findViewById(R.id.tv_manager);
        tv_title = findViewById(R.id.tv_title);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_select_all = findViewById(R.id.tv_select_all);
        tv_delete = findViewById(R.id.tv_delete);
        tv_empty = findViewById(R.id.tv_empty);
        ll_download_more = findViewById(R.id.ll_download_more);
        tv_sd = findViewById(R.id.tv_sd);

        recycler_view = findViewById(R.id.recycler_view);
        // The adapter is created here because registerListener attaches its long-click listener to
        // it.
        adapter = new DownloadedPeriodAdapter(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(adapter);

        updateCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return from pause refreshes here, and only once periods is filled, because the
        // progress request needs that id list. isPause is cleared after this check, so the first
        // resume, which sees isPause still false, skips the refresh.
        if (isPause) {
            updateCacheSize();
            if (!TextUtils.isEmpty(periods)) {
                // The request runs 200 ms later through a view's message queue, and mPresenter is
                // checked again at that point rather than when the task is posted.
                iv_back.postDelayed(() -> {
                    if (mPresenter != null) {
                        mPresenter.getPeriodsWithChapter(periods);
                    }
                }, 200);
            }
        }
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Fills the storage hint with the total size of the video directory and the free external
     * space, both turned into text by FileUtil.getFileSizeDescription.
     */
    private void updateCacheSize() {
        long size = FileUtil.getDirSize(new File(FilePathHelper.getVideoPath()));
        // The free-space value is multiplied by 1024 before formatting, e.g. a return of 2048 is
        // shown as the description of 2,097,152.
        long caCheSize = StorageUtil.getAvailableExternalMemorySize() * 1024L;
        tv_sd.setText(String.format(getResources().getString(R.string.public_player_video_cache_storage_tips), FileUtil.getFileSizeDescription(size), FileUtil.getFileSizeDescription(caCheSize)));
    }

    /**
     * Download Realm opened in registerListener and closed in onDestroy. processLogic and the
     * delete dialog both go through it, so registerListener must have run before processLogic is
     * first called.
     */
    Realm realm;

    @Override
    protected void registerListener() {
        RxBus.getInstanceBus().registerRxBus(this, DownloadPeriodSelectEvent.class, event -> {
            if (!isPause) {
                updateSelectNum();
            }
        });

        // Events that arrive while paused are dropped; the progress reload on resume covers
        // downloads and deletions made elsewhere, as long as periods is set.
        RxBus.getInstanceBus().registerRxBus(this, DownloadSuccessEvent.class, event -> {
            if (!isPause) {
                processLogic(null);
                updateCacheSize();
            }
        }); //下载完成刷新列表

        RxBus.getInstanceBus().registerRxBus(this, DownloadDelEvent.class, event -> {
            if (!isPause) {
                processLogic(null);
                updateCacheSize();
            }
        }); //删除下载刷新列表


        // A long press enters manage mode like the manage button does, but it also marks the
        // pressed item as selected and recounts, so the delete label at once shows one selected
        // item.
        adapter.setOnItemLongClickListener((holder, position, view, childObj) -> {
            adapter.setManager(true);
            tv_manager.setText("完成");
            ll_bottom.setVisibility(View.VISIBLE);
            ll_download_more.setVisibility(View.INVISIBLE);
            childObj.setSelect(true);
            adapter.notifyDataSetChanged();
            updateSelectNum();
        });
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.addChangeListener(realm -> Log.e("szfdzf", "realm  onChange"));
        iv_back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_manager.setOnClickListener(v -> {
            // With an empty list the manage toggle changes nothing and only reports the click to
            // the auto-tracker.
            if (adapter.getItemCount() <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Leaving manage mode clears every select flag before switching it off, so the next
            // entry starts with nothing selected; updateSelectNum then resets both labels.
            if (adapter.isManager()) {
                for (RealmDownloadBean bean : adapter.getAllItems()) {
                    bean.setSelect(false);
                }
                adapter.setManager(false);
                tv_manager.setText("管理");
                ll_bottom.setVisibility(View.INVISIBLE);
                ll_download_more.setVisibility(View.VISIBLE);
                updateSelectNum();
                // 埋点
                AcquisitionData acquisitionData = new AcquisitionData();
                acquisitionData.putPageName("have_download_list_page").putActionName("head_complete_button")
                        .put("course_type", String.valueOf(courseType)).put("course_id", String.valueOf(mCourseId));
                DataAPI.getInstance().track("youshiHaveDownloadListPageClick", acquisitionData);
            } else {
                // Entering manage mode shows the select-all and delete bar in place of the
                // download-more entry. Flags are left as they are, and after leaving manage mode
                // they are all false.
                adapter.setManager(true);
                tv_manager.setText("完成");
                ll_bottom.setVisibility(View.VISIBLE);
                ll_download_more.setVisibility(View.INVISIBLE);
                // 埋点
                AcquisitionData acquisitionData = new AcquisitionData();
                acquisitionData.putPageName("have_download_list_page").putActionName("head_management_button")
                        .put("course_type", String.valueOf(courseType)).put("course_id", String.valueOf(mCourseId));

                DataAPI.getInstance().track("youshiHaveDownloadListPageClick", acquisitionData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ll_download_more.setOnClickListener(v -> {
            // Opens the download route for the same course, so the user can add more lessons.
            ARouter.getInstance()
                    .build("/download/download/list")
                    .withInt("courseId", mCourseId)
                    .navigation();
            //埋点
            AcquisitionData acquisitionData = new AcquisitionData();
            acquisitionData.putPageName("have_download_list_page").putActionName("download_jump")
                    .put("course_type", String.valueOf(courseType)).put("course_id", String.valueOf(mCourseId));
            DataAPI.getInstance().track("youshiHaveDownloadListPageClick", acquisitionData);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_select_all.setOnClickListener(v -> {
            // The label doubles as state: updateSelectNum sets it to 取消全选 (deselect all) only when
            // every item is selected, so a tap either selects every item or clears every item, and
            // the label is then set to match.
            if ("全选".equals(tv_select_all.getText().toString())) {
                for (RealmDownloadBean bean : adapter.getAllItems()) {
                    bean.setSelect(true);
                }
                adapter.notifyDataSetChanged();
                tv_select_all.setText("取消全选");
                updateSelectNum();
                //埋点
                AcquisitionData acquisitionData = new AcquisitionData();
                acquisitionData.putPageName("have_download_list_page").putActionName("all_choose_button")
                        .put("course_type", String.valueOf(courseType)).put("course_id", String.valueOf(mCourseId));
                DataAPI.getInstance().track("youshiHaveDownloadListPageClick", acquisitionData);
            } else {
                for (RealmDownloadBean bean : adapter.getAllItems()) {
                    bean.setSelect(false);
                }
                adapter.notifyDataSetChanged();
                tv_select_all.setText("全选");
                updateSelectNum();
                //埋点
                AcquisitionData acquisitionData = new AcquisitionData();
                acquisitionData.putPageName("have_download_list_page").putActionName("cancel_all_choose_button")
                        .put("course_type", String.valueOf(courseType)).put("course_id", String.valueOf(mCourseId));
                DataAPI.getInstance().track("youshiHaveDownloadListPageClick", acquisitionData);

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        tv_delete.setOnClickListener(v -> {
            // With nothing selected only the auto-track call runs. Otherwise the tracking event is
            // sent as soon as the dialog is shown, before the user confirms or cancels.
            if (selectNum != 0) {
                new CommonDialog.Builder(DownloadedListActivity.this)
                        .setTitle("温馨提示")
                        .setContent("确定删除选中的内容吗？")
                        .setClickListener(new CommonDialog.ClickListener() {
                            @Override
                            public void onCancel(CommonDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onEnter(CommonDialog dialog) {
                                dialog.dismiss();
                                List<RealmDownloadBean> delData = new ArrayList<>();
                                List<RealmDownloadBean> allItems = adapter.getAllItems();
                                // Selected beans are collected into delData and removed from the
                                // list returned by getAllItems through its iterator, which allows
                                // removing while looping without a concurrent-modification error.
                                Iterator<RealmDownloadBean> iterator = allItems.iterator();
                                while (iterator.hasNext()) {
                                    RealmDownloadBean realmDownloadBean = iterator.next();
                                    if (realmDownloadBean.isSelect()) {
                                        delData.add(realmDownloadBean);
                                        iterator.remove();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // The Realm rows are deleted through the same realm this screen
                                // opened. The screen then recounts the remaining items and drops
                                // back out of manage mode.
                                RealmHelper.delete(realm, delData);
                                updateSelectNum();
                                tv_manager.setText("管理");
                                adapter.setManager(false);
                                ll_bottom.setVisibility(View.INVISIBLE);
                                ll_download_more.setVisibility(View.VISIBLE);
                                ToastUtil.shortShow(DownloadedListActivity.this, "删除成功");
                            }
                        })
                        .builder()
                        .show();
                //埋点
                AcquisitionData acquisitionData = new AcquisitionData();
                acquisitionData.putPageName("have_download_list_page").putActionName("delete_button")
                        .put("course_type", String.valueOf(courseType)).put("course_id", String.valueOf(mCourseId));
                DataAPI.getInstance().track("youshiHaveDownloadListPageClick", acquisitionData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Recounts the select flags and updates the labels. With 3 items and 2 selected, select-all
     * reads 全选 and delete reads 删除(2) in the highlight color; with all 3 selected, select-all
     * reads 取消全选; with none selected, delete reads plain 删除 in the grey color.
     */
    void updateSelectNum() {
        List<RealmDownloadBean> dataList = adapter.getAllItems();
        selectNum = 0;
        for (RealmDownloadBean bean : dataList) {
            if (bean.isSelect()) {
                selectNum++;
            }
        }
        if (selectNum > 0) {
            if (selectNum == dataList.size()) {
                tv_select_all.setText("取消全选");
            } else {
                tv_select_all.setText("全选");
            }
            tv_delete.setText("删除" + "(" + selectNum + ")");
            tv_delete.setTextColor(Color.parseColor("#FF6F27"));
        } else {
            tv_select_all.setText("全选");
            tv_delete.setText("删除");
            tv_delete.setTextColor(Color.parseColor("#C9CACF"));
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Reads the course's download rows from realm and sorts them with Collections.sort, which
        // relies on RealmDownloadBean's own comparison.
        List<RealmDownloadBean> list = RealmHelper.getPeriodFromCourse(realm, mCourseId);
        Collections.sort(list);
        // Each load lists the ids afresh; the page view is sent on the first load only.
        boolean firstLoad = TextUtils.isEmpty(periods);
        periods = null;
        for (RealmDownloadBean realmDownloadBean : list) {
            // Only the first row sets courseType, and on the first load sends the page-view event.
            // Every later row appends ",id", e.g. 12 then 15 gives "12,15".
            if (TextUtils.isEmpty(periods)) {
                courseType = realmDownloadBean.getCourseType();
                //埋点
                if (firstLoad) {
                    AcquisitionData acquisitionData = new AcquisitionData();
                    acquisitionData.putPageName("have_download_list_page")
                            .put("course_type", String.valueOf(courseType)).put("course_id", String.valueOf(mCourseId));
                    DataAPI.getInstance().trackPaveView("youshiHaveDownloadListPageView", acquisitionData);
                }
                periods = String.valueOf(realmDownloadBean.getPeriodId());
            } else {
                periods = periods + "," + realmDownloadBean.getPeriodId();
            }
        }
        setInfo(list);
        updateSelectNum();
    }


    @Override
    public void setInfo(List<RealmDownloadBean> infoList) {
        // The title is taken from the first row. When the adapter ends up empty, the empty text is
        // shown, manage mode is forced off and the manage label is greyed; its click then does
        // nothing.
        adapter.addAll(infoList, true);
        if (infoList.size() > 0) {
            tv_title.setText(infoList.get(0).getCourseTitle());
        }
        if (adapter.getItemCount() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_manager.setText("管理");
            adapter.setManager(false);
            ll_bottom.setVisibility(View.INVISIBLE);
            ll_download_more.setVisibility(View.VISIBLE);
            tv_manager.setTextColor(Color.parseColor("#C9CACF"));
        } else {
            tv_empty.setVisibility(View.GONE);
            tv_manager.setTextColor(Color.parseColor("#30353D"));

        }


    }

    /**
     * Called by the presenter after the progress request succeeds or fails, and reloads from Realm
     * so that any updated progress is shown.
     */
    @Override
    public void update() {
        processLogic(null);
    }


    @Override
    public void onBackPressedSupport() {
        // Back first leaves manage mode and clears the selections; the screen only closes when it
        // is not managing or the list is empty.
        if (adapter.getItemCount() > 0 && adapter.isManager()) {
            for (RealmDownloadBean bean : adapter.getAllItems()) {
                bean.setSelect(false);
            }
            adapter.setManager(false);
            tv_manager.setText("管理");
            ll_bottom.setVisibility(View.INVISIBLE);
            ll_download_more.setVisibility(View.VISIBLE);
            updateSelectNum();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus handlers registered with this activity as owner and closes the Realm
        // opened in registerListener.
        RxBus.getInstanceBus().unSubscribe(this);
        if (realm != null) {
            realm.close();
        }
    }
}
