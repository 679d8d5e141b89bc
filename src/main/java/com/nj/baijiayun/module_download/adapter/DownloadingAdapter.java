/*
 * Shows in-progress downloads with progress, size and a status label, and lets the user cancel,
 * pause or resume each one through the DownloadManager singleton. Binding turns a row's download
 * progress and total size into an "x/y" size text and maps its status code to a label and colour.
 * The delete icon tracks the click, removes the row and the download, then shows a toast. A tap on
 * the row pauses a running or queued download. Any other status gets checks for network, storage
 * permission and mobile data before it starts. A touch listener keeps a shared isClick flag up to
 * date.
 */
package com.nj.baijiayun.module_download.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.FileUtil;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.basic.utils.PermissionUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

public class DownloadingAdapter extends BaseRecyclerAdapter<RealmDownloadBean> {
    private static final String TAG = "DownloadingAdapter";
    /**
     * Set true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL of any row, so it reports
     * whether a finger is down on a row right now; callers read it through isClick().
     */
    private boolean isClick = false;
    private Realm realm;
    /**
     * Kept as an Activity because PermissionUtil.getStoragePermission takes an Activity, not a
     * plain Context.
     */
    private Activity activity;
    public DownloadingAdapter(Activity context) {
        super(context);
        activity = context;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.download_downloading_item;
    }

    @Override
    protected void bindViewAndData(BaseViewHolder holder, final RealmDownloadBean model, final int position) {
        holder.setText(R.id.tv_title, model.getPeriodTitle());
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressBar);
        progressBar.setProgress(model.getDownloadProgress());
        // Downloaded bytes are estimated from the percentage: progress 40 with size 1000 gives 40
        // / 100 * 1000 = 400, shown next to the formatted total.
        long downloadSize = (long) (model.getDownloadProgress() * 1.0f / 100 * model.getSize());
        holder.setText(R.id.tv_size, FileUtil.getFileSizeDescription(downloadSize) + "/" +
                FileUtil.getFileSizeDescription(model.getSize()));

        // Each handled status sets both text and colour. Any other value clears the text but
        // leaves the colour as it was.
        if(model.getStatus() == 1){
            holder.setText(R.id.tv_status, "正在下载");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF6F27"));
        }
        else if(model.getStatus() == 5){
            holder.setText(R.id.tv_status, "等待下载");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
        }
        else if(model.getStatus() == 3){
            holder.setText(R.id.tv_status, "已暂停");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
        }
        else if(model.getStatus() == 4){
            holder.setText(R.id.tv_status, "运营商网络下，为您自动暂停");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF6F27"));
        }
        else if(model.getStatus() == 6){
            holder.setText(R.id.tv_status, "下载出错，请重新下载");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
        }
        else if(model.getStatus() == 7){
            holder.setText(R.id.tv_status, "储存空间不足，无法下载");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
        }
        else if(model.getStatus() == 8){
            holder.setText(R.id.tv_status, "无网络");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF6F27"));
        }
        else
            holder.setText(R.id.tv_status, "");

        // Tracking runs first, inside its own try. Then the row's item leaves the list, wherever it
        // is now, DownloadManager drops the task, and a toast confirms the cancel.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AcquisitionData jsonObject = new AcquisitionData();
                    jsonObject.putPageName("download_list_page")
                            .putActionName("in_download_tab_item_cancel_button")
                            .put("course_type", String.valueOf(model.getCourseType()))
                            .put("course_id", String.valueOf(model.getCourseId()))
                            .put("chapter_id", String.valueOf(model.getChapterId()))
                            .put("period_id", String.valueOf(model.getPeriodId()));
                    DataAPI.getInstance().track("youshiDownloadListPageClick", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeItem(model);
                DownloadManager.getInstance().remove(model);
                ToastUtil.shortShow(getContext(), "已取消下载");
            }
        });

        // Acts as a pause/resume toggle driven only by the model's current status; the row is not
        // redrawn here.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("szfdzf", "model.getStatus()----------------------------------" + model.getStatus());
                // 1: downloading, 5: waiting in queue
                if (model.getStatus() == 1 || model.getStatus() == 5) {
                    Log.e("szfdzf", "onPause----------------------------------");
                    DownloadManager.getInstance().pause(model);
                } else {
                    Log.e("szfdzf", "onStart----------------------------------");
                    // With no network it shows a toast and returns at once, so no permission
                    // request or start happens.
                    if (!NetUtils.isNetConnected(AppUtils.getContext())) {
                        ToastUtil.shortShow(getContext(), "当前无网络，请连接网络后重试");
                        return;
                    }
                    // start is only called from onSuccess, so if storage permission is not granted
                    // the download stays as it is.
                    PermissionUtil.getStoragePermission(activity, AndroidSchedulers.mainThread(), new PermissionUtil.PermissionCallBack() {
                        @Override
                        public void onSuccess() {
                            // 非WIFI网络提醒
                            if (NetUtils.isMobile(AppUtils.getContext())) {
                                // On a mobile network, start waits for the user to confirm in the
                                // dialog; cancel only dismisses it. On any other connected network
                                // the download starts at once.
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
                                                DownloadManager.getInstance().start(model);
                                            }
                                        }).builder().show();
                            } else {
                                // 直接下载
                                DownloadManager.getInstance().start(model);
                            }
                        }
                    });
                }
            }
        });


        // Only records touch state and logs; it never consumes the event.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /**
                         * 手指按下在Cell上
                         */
                        isClick = true;
                        Log.i(TAG, "Item: ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        /**
                         * 手指在屏幕上移动
                         */
                        Log.i(TAG, "Item: ACTION_MOVE");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        /**
                         * 手指在Item上取消滑动
                         */
                        isClick = false;
                        Log.i(TAG, "Item: ACTION_CANCEL");
                        break;
                    case MotionEvent.ACTION_UP:
                        /**
                         * 手指与Item离开
                         */
                        isClick = false;
                        Log.i(TAG, "Item: ACTION_UP");

                        break;
                    default:
                        break;
                }
                // Returning false lets the event go on to the click listener, so taps still pause
                // or start downloads.
                return false;
            }
        });
    }
}
