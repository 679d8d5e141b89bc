/*
 * Lists downloaded courses by grouping the per-period download records in a Realm store by course
 * id, and lets the user select and delete whole courses. processLogic gathers each course's period
 * ids and asks the presenter for learning progress; the presenter writes that progress back to
 * Realm and calls update, which rebuilds and sorts the course rows shown by DownloadedAdapter.
 * Management mode is entered by long-press or by the host through manager(true), and the selection
 * count kept by updateSelectNum drives the bottom bar and guards deletion. registerListener uses
 * realm and mAdapter, so initView must run first; the Realm instance lives from initView to
 * onDestroyView.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.FileUtil;
import com.nj.baijiayun.basic.utils.StorageUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.DownloadedAdapter;
import com.nj.baijiayun.module_download.bean.DownloadedCourseBean;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadCourseSelectEvent;
import com.nj.baijiayun.module_public.event.DownloadDelEvent;
import com.nj.baijiayun.module_public.event.DownloadSuccessEvent;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyDownloadedFragment extends BaseAppFragment<MyDownloadContract.DownloadedPresenter> implements MyDownloadContract.View {
    private LinearLayout ll_bottom;
    private RecyclerView recyclerView;
    private TextView tv_delete, tv_select_all, tv_sd, tv_empty;
    /**
     * Shared by every query and delete here and by the long-press and delete handlers; opened in
     * initView and closed in onDestroyView, so no query may run after the view is destroyed.
     */
    Realm realm;
    DownloadedAdapter mAdapter;

    /**
     * Scratch buffers cleared and refilled on every update; map merges records of one course under
     * its id as a string, list holds the merged rows for sorting.
     */
    List<DownloadedCourseBean> list = new ArrayList<>();
    Map<String, DownloadedCourseBean> map = new HashMap<>();

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.download_downloaded_fragment;
    }

    @Override
    public void takeView() {
        super.takeView();
    }

    @Override
    public void dropView() {
        super.dropView();
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
    }

    @Override
    protected void initView(View view) {
        ll_bottom = view.findViewById(R.id.ll_bottom);
        tv_select_all = view.findViewById(R.id.tv_select_all);
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_sd = view.findViewById(R.id.tv_sd);
        tv_empty = view.findViewById(R.id.tv_empty);
        recyclerView = view.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DownloadedAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // Opened before updateCacheSize and before any listener or processLogic call, all of which
        // read from it.
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        updateCacheSize();
    }

    /**
     * Shows the size of the video directory next to the free external storage, both formatted into
     * one string resource.
     */
    private void updateCacheSize() {
        // Fragment.getResources throws when the fragment is not attached, and bus events can
        // arrive after detachment, so the method returns early then.
        if (!isAdded())
            return;
        long size = FileUtil.getDirSize(new File(FilePathHelper.getVideoPath()));
        // The StorageUtil figure is multiplied by 1024 before formatting, so it is treated as a
        // count of 1024-byte units.
        long mAvailable = StorageUtil.getAvailableExternalMemorySize() * 1024;
        tv_sd.setText(String.format(getResources().getString(
                R.string.public_player_video_cache_storage_tips),
                FileUtil.getFileSizeDescription(size), FileUtil.getFileSizeDescription(mAvailable)));
    }

    /**
     * Leaving management mode clears every selection flag first, so entering it again starts with
     * nothing selected.
     */
    public void manager(boolean isManager) {
        if (!isManager) {
            for (DownloadedCourseBean bean : mAdapter.getAllItems()) {
                bean.setSelect(false);
            }
        }
        mAdapter.setManager(isManager);
        showBottomView(isManager);
    }

    private void showBottomView(boolean isManager) {
        ll_bottom.setVisibility(isManager ? View.VISIBLE : View.GONE);
    }

    /**
     * Both checks tolerate a null adapter, so the host may ask before initView has run.
     */
    public boolean isManager() {
        return mAdapter != null && mAdapter.isManager();
    }

    public boolean hasData() {
        return mAdapter != null && mAdapter.getItemCount() > 0;
    }

    /**
     * The list is rebuilt each time the fragment becomes visible, picking up downloads finished
     * while it was hidden.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        update();
    }

    @Override
    public void registerListener() {
        realm.addChangeListener(realm -> {
            if (isSupportVisible()) {
            }
        });
        // A long-press enters management mode with the pressed row already selected, then
        // refreshes the rows and the delete count.
        mAdapter.setOnItemLongClickListener((holder, position, view, model) -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof MyDownloadActivity) {
                ((MyDownloadActivity) activity).setManager();
            }
            manager(true);
            model.setSelect(true);
            mAdapter.notifyDataSetChanged();
            updateSelectNum();
        });
        // Bus handlers act only while visible; update and updateSelectNum touch views and the
        // adapter.
        RxBus.getInstanceBus().registerRxBus(this, DownloadCourseSelectEvent.class, event -> {
            if (isSupportVisible()) {
                updateSelectNum();
            }
        });

        // A finished download or a deletion can change both the course rows and the disk usage, so
        // both are refreshed.
        RxBus.getInstanceBus().registerRxBus(this, DownloadSuccessEvent.class, event -> {
            if (isSupportVisible()) {
                update();
                updateCacheSize();
            }
        });
        RxBus.getInstanceBus().registerRxBus(this, DownloadDelEvent.class, event -> {
            if (isSupportVisible()) {
                update();
                updateCacheSize();
            }
        });
        // The label's current text acts as the toggle state: when it shows the select-all text
        // every row is selected, otherwise every row is cleared. updateSelectNum then sets the
        // label again from the actual count.
        tv_select_all.setOnClickListener(v -> {
            if (mAdapter.getItemCount() == 0) {
                return;
            }
            if ("全选".equals(tv_select_all.getText().toString())) {
                for (DownloadedCourseBean bean : mAdapter.getAllItems()) {
                    bean.setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
                tv_select_all.setText("取消全选");
            } else {
                for (DownloadedCourseBean bean : mAdapter.getAllItems()) {
                    bean.setSelect(false);
                }
                mAdapter.notifyDataSetChanged();
                tv_select_all.setText("全选");
            }
            updateSelectNum();
        });
        tv_delete.setOnClickListener(v -> {
            // selectNum is only current if updateSelectNum ran after the last selection change.
            if (selectNum == 0) {
                return;
            }
            new CommonDialog.Builder(getContext()).setTitle("温馨提示").setContent("确定删除选中的内容吗？").setClickListener(new CommonDialog.ClickListener() {
                @Override
                public void onCancel(CommonDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onEnter(CommonDialog dialog) {
                    dialog.dismiss();
                    // Collects the period records of every selected course so Realm is asked to
                    // delete once, after the loop.
                    List<RealmDownloadBean> realmList = new ArrayList<>();
                    Iterator<DownloadedCourseBean> iterator = mAdapter.getAllItems().iterator();
                    while (iterator.hasNext()) {
                        DownloadedCourseBean next = iterator.next();
                        if (next.isSelect()) {
                            realmList.addAll(RealmHelper.getPeriodFromCourse(realm, next.getCourseId()));
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the list returned by
                            // getAllItems.
                            iterator.remove();
                        }
                    }
                    RealmHelper.delete(realm, realmList);
                    updateSelectNum();
                    ToastUtil.shortShow(getContext(), "删除成功");
                    manager(false);
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MyDownloadActivity) {
                        ((MyDownloadActivity) activity).cancelM();
                    }
                }
            }).builder().show();
        });
    }

    /**
     * Cached number of selected rows, written only by updateSelectNum and read by the delete
     * handler.
     */
    private int selectNum;

    /**
     * Recounts selected rows and styles the bottom bar. With 3 rows and 2 selected, the label
     * shows the select-all text and delete reads "删除(2)" in the highlight colour; with all 3
     * selected the label switches to the cancel text; with none, delete turns grey and shows no
     * count.
     */
    public void updateSelectNum() {
        List<DownloadedCourseBean> items = mAdapter.getAllItems();
        selectNum = 0;
        for (DownloadedCourseBean item : items) {
            if (item.isSelect()) {
                selectNum++;
            }
        }
        if (selectNum > 0) {
            if (selectNum == items.size()) {
                tv_select_all.setText("取消全选");
            } else {
                tv_select_all.setText("全选");
            }
            tv_delete.setText("删除(" + selectNum + ")");
            tv_delete.setTextColor(Color.parseColor("#FF6F27"));
        } else {
            tv_select_all.setText("全选");
            tv_delete.setText("删除");
            tv_delete.setTextColor(Color.parseColor("#C9CACF"));
        }
    }

    /**
     * Builds course id to comma-joined period ids, e.g. records for course 7 with periods 11 and
     * 12 give "7" -> "11,12", and sends one progress request per course. Records without a file
     * path are skipped, the same filter update uses.
     */
    @Override
    public void processLogic() {
        // course id -> comma-separated period ids of its downloaded files
        Map<String, String> strings = new HashMap<>();
        for (RealmDownloadBean bean : RealmHelper.getDownloaded(realm)) {
            if (TextUtils.isEmpty(bean.getFilePath())) {
                continue;
            }
            if (strings.containsKey(String.valueOf(bean.getCourseId()))) {
                String temp = strings.get(String.valueOf(bean.getCourseId())) + "," + bean.getPeriodId();
                strings.put(String.valueOf(bean.getCourseId()), temp);
            } else {
                String temp = bean.getPeriodId() + "";
                strings.put(String.valueOf(bean.getCourseId()), temp);
            }
        }
        for (String k : strings.keySet()) {
            mPresenter.getProgress(k, strings.get(k));
        }
        // With no downloads no request goes out, so no presenter callback will call update; the
        // empty view is decided here instead.
        if (strings.isEmpty()) {
            tv_empty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing while the adapter reports isClick. Otherwise it merges records per course: the
     * first record creates a row with downloaded count 1, each later one adds 1 and passes its
     * success time to updateDownloadTime. Any record with learn progress 0 adds to the unread
     * count. A course with three records, one at progress 0, yields downloaded 3 and unread 1.
     */
    @Override
    public void update() {
        Log.e("szfdzf", "update  mAdapter.isClick():" + mAdapter.isClick());
        if (mAdapter.isClick())
            return;
        list.clear();
        map.clear();
        for (RealmDownloadBean bean : RealmHelper.getDownloaded(realm)) {
            if (TextUtils.isEmpty(bean.getFilePath())) {
                continue;
            }
            if (map.containsKey(String.valueOf(bean.getCourseId()))) {
                DownloadedCourseBean temp = map.get(String.valueOf(bean.getCourseId()));
                if (temp == null) temp = new DownloadedCourseBean();
                temp.setTitle(bean.getCourseTitle());
                temp.setCourseId(bean.getCourseId());
                temp.setCourseType(bean.getCourseType());
                temp.setLabel(bean.getCourseLabel());
                temp.updateDownloadTime(bean.getDownloadSuccessTime());
                temp.addDownloadedNum();
                if (bean.getLearnProgress() == 0) {
                    temp.addUnreadNum();
                }
                map.put(String.valueOf(bean.getCourseId()), temp);
            } else {
                DownloadedCourseBean temp = new DownloadedCourseBean();
                temp.setTitle(bean.getCourseTitle());
                temp.setCourseId(bean.getCourseId());
                temp.setCourseType(bean.getCourseType());
                temp.setLabel(bean.getCourseLabel());
                temp.setDownloadTime(bean.getDownloadSuccessTime());
                temp.setDownloadedNum(1);
                if (bean.getLearnProgress() == 0) {
                    temp.addUnreadNum();
                }
                map.put(String.valueOf(bean.getCourseId()), temp);
            }
        }
        // HashMap iteration order is arbitrary, so the rows are sorted afterwards by
        // DownloadedCourseBean's own ordering.
        for (String courseId : map.keySet()) {
            list.add(map.get(courseId));
        }
        Collections.sort(list);
        mAdapter.clear();
        mAdapter.addAll(list);
        FragmentActivity activity = getActivity();
        // An empty list also ends management mode here and in the host, since nothing is left to
        // select.
        if (mAdapter.getItemCount() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            manager(false);
            if (activity instanceof MyDownloadActivity) {
                ((MyDownloadActivity) activity).cancelM();
            }
        } else {
            if (activity instanceof MyDownloadActivity) {
                ((MyDownloadActivity) activity).updateM();
            }
            tv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * In management mode with rows present, back leaves that mode and is consumed by returning
     * true; otherwise default back handling applies.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mAdapter.getItemCount() > 0 && mAdapter.isManager()) {
            manager(false);
            FragmentActivity activity = getActivity();
            if (activity instanceof MyDownloadActivity) {
                ((MyDownloadActivity) activity).cancelM();
            }
            updateSelectNum();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before closing keeps bus handlers from reaching the closed Realm.
        RxBus.getInstanceBus().unSubscribe(this);
        if (realm != null) {
            realm.close();
        }
    }
}
