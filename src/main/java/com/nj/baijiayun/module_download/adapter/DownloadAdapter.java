/*
 * Renders a course's lessons as a download list and starts a download when a row is tapped.
 * bindViewAndData reads each lesson's state from the Realm set through setRealm. It then shows the
 * animated in-progress icon, the done icon or no status, and greys the title with a tip for lesson
 * kinds that cannot be downloaded. A tap runs download, which repeats those checks, refuses
 * finished or queued lessons and picks a status code from the network state, asking first on
 * mobile data. startDownload then hands a record to DownloadManager once storage permission is
 * granted. The Realm and the course id, title and label setters are read on every bind or tap, so
 * they must be set before rows appear.
 */
package com.nj.baijiayun.module_download.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.basic.utils.PermissionUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.DownloadBean;
import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.widget.dialog.CommonDialog;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

public class DownloadAdapter extends BaseRecyclerAdapter<DownloadBean> {
    /**
     * Passed to every RealmHelper lookup; this adapter never opens or closes it.
     */
    private Realm realm;
    /**
     * Kept as an Activity because the storage permission request needs one, not just the base
     * adapter's Context.
     */
    private Activity activity;
    /**
     * courseId, courseTitle and courseLable are copied into each queued download record, and
     * courseId is also sent with the click analytics event.
     */
    private int courseId;
    private String courseTitle;
    private String courseLable;

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseLable(String courseLable) {
        this.courseLable = courseLable;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public DownloadAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.download_item;
    }

    @Override
    protected void bindViewAndData(BaseViewHolder holder, DownloadBean model, int position) {
        holder.setText(R.id.tv_title, model.getPeriodsTitle());
        holder.setTextColor(R.id.tv_title, Color.parseColor("#30353D"));
        holder.setText(R.id.tv_label, model.getPeriodTypeString());
        // Fetched up front because the downloaded branch also requires the stored record to have a
        // non-empty file path; a lesson marked downloaded with no path shows no status.
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, model.getVideoId());
        boolean isDownloading = RealmHelper.isDownloadingOrWaiting(realm, model.getVideoId());
        if(isDownloading) {
            Log.e("szfdzf@@@", "downloading  id = " + model.getVideoId());
            // The animation asset is set only while the view is hidden, so a row that already
            // shows it keeps its current animation across rebinds.
            if(holder.getView(R.id.av_downloading).getVisibility() != View.VISIBLE) {
                LottieAnimationView lottieAnimationView = holder.getView(R.id.av_downloading);
                lottieAnimationView.setAnimation("lottie/downloading.json");
            }
            holder.setVisible(R.id.av_downloading, true);
            holder.setVisible(R.id.iv_downloaded, false);
            holder.setVisible(R.id.rl_download_status, true);
        }
        else {
            boolean isDownloaded = RealmHelper.isDownloaded(realm, model.getVideoId());
            if(isDownloaded && realmDownloadBean != null
                    && !TextUtils.isEmpty(realmDownloadBean.getFilePath())) {
                holder.setVisible(R.id.av_downloading, false);
                holder.setVisible(R.id.iv_downloaded, true);
                holder.setVisible(R.id.rl_download_status, true);
            }
            else {
                // Only the container is hidden; the inner icons keep their last visibility, which
                // the branches above always set again before showing it.
                holder.setVisible(R.id.rl_download_status, false);
            }
        }


        holder.setText(R.id.tv_size, model.getLearning_time());
        // The divider shows only for an unopened lesson of period type 2 in course type 15 with a
        // non-empty learning time; the same lesson with an empty time hides it.
        holder.setVisible(R.id.view_line, !TextUtils.isEmpty(model.getLearning_time())
                && model.getPeriodType() == 2
                && model.getCourseType() == 15
                && !model.isOpen() ? true : false);
        // Branches are tried in order and the first match wins; the dark color set above resets
        // recycled rows, so only these unsupported cases end up grey.
        if (model.getPeriodType() == 2 && model.getCourseType() == 15 && !model.isOpen()) {
            holder.setText(R.id.tv_tip, model.getTimeText() + "开课");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));
        } else if (model.getPeriodType() == 3 && model.getIs_period_content() == 1) {
            holder.setText(R.id.tv_tip, "图文暂不支持下载");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));
        } else if (model.getPeriodType() == 3 && model.getIs_period_content() == 2) {
            holder.setText(R.id.tv_tip, "音频暂不支持下载");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));
        } else if (model.getPeriodType() == 1) {
            holder.setText(R.id.tv_tip, "直播暂不支持下载");
            holder.setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));
        } else {
            holder.setText(R.id.tv_tip, "");
        }

        // A new listener is attached on each bind so a recycled row captures its current model and
        // holder.
        holder.getConvertView().setOnClickListener(v -> {
            download(model, holder);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The first four checks match the tip branches in bindViewAndData, so a greyed row only
     * toasts. Whatever branch runs, the analytics event at the end is sent.
     */
    private void download(DownloadBean model, BaseViewHolder holder) {
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, model.getVideoId());
        if (model.getPeriodType() == 2 && model.getCourseType() == 15 && !model.isOpen()) {
            ToastUtil.shortShow(getContext(), "该课时不支持下载");
        } else if (model.getPeriodType() == 3 && model.getIs_period_content() == 1) {
            ToastUtil.shortShow(getContext(), "该课时不支持下载");
        } else if (model.getPeriodType() == 3 && model.getIs_period_content() == 2) {
            ToastUtil.shortShow(getContext(), "该课时不支持下载");

        } else if (model.getPeriodType() == 1) {
            ToastUtil.shortShow(getContext(), "该课时不支持下载");


        } else {
            String vid = model.getVideoId();
            // Only period type 2 with a video id that is non-empty and not "0" can be queued; any
            // other type, or an id of "0", toasts that the lesson is unsupported.
            if (model.getPeriodType() == 2 && !TextUtils.isEmpty(vid) && !"0".equals(vid)) {
                boolean isDownload = RealmHelper.isDownloaded(realm, model.getVideoId());
                // Uses the same completed test as binding: a downloaded flag alone is not enough
                // without a stored file path.
                if (isDownload && realmDownloadBean != null
                        && !TextUtils.isEmpty(realmDownloadBean.getFilePath())) {
                    ToastUtil.shortShow(getContext(), "该课时已下载完成");
                } else {
                    boolean isDownloading = RealmHelper.isDownloadingOrWaiting(realm, model.getVideoId());
                    if(isDownloading){
                        ToastUtil.shortShow(getContext(), "该课时已添加至下载列表");
                    } else {
                        if (model.getCourseType() == 15 && !model.isOpen()) {
                            ToastUtil.shortShow(getContext(), "该课时不支持下载");
                        } else {
                            // The status code depends on the network: no connection passes 8,
                            // Wi-Fi or other connections pass 5, and mobile data shows a dialog
                            // whose cancel passes 4 and confirm passes 5, so both buttons queue
                            // the download.
                            if (!NetUtils.isNetConnected(AppUtils.getContext())) {
                                startDownload(model, holder, 8);
                            } else if (NetUtils.isMobile(AppUtils.getContext())) {
                                new CommonDialog.Builder(getContext())
                                        .setTitle("网络使用提醒")
                                        .setContent("添加成功，非WIFI网络下载会消耗流量\n是否继续？")
                                        .setClickListener(new CommonDialog.ClickListener() {
                                            @Override
                                            public void onCancel(CommonDialog commonDialog) {
                                                commonDialog.dismiss();
                                                startDownload(model, holder, 4);
                                            }

                                            @Override
                                            public void onEnter(CommonDialog commonDialog) {
                                                commonDialog.dismiss();
                                                startDownload(model, holder, 5);
                                            }
                                        }).builder().show();

                            } else {
                                startDownload(model, holder, 5);
                            }
                        }


                    }

                }
            } else {
                ToastUtil.shortShow(getContext(), "该课时不支持下载");

            }
        }

        // Sent after the branches on every tap, including taps that were refused or already
        // queued.
        DataAPI.getInstance().track("youshiBatchDownloadPageClick", new AcquisitionData().putPageName("batch_download_page")
                .put("action_name", "item_download")
                .put("course_type", model.getCourseType())
                .put("course_id", courseId));

    }

    /**
     * Nothing is queued or redrawn until storage permission succeeds on the main-thread scheduler;
     * only onSuccess is handled, so a denial leaves the row unchanged.
     */
    private void startDownload(DownloadBean model, BaseViewHolder holder, int status) {
        PermissionUtil.getStoragePermission(activity,
                AndroidSchedulers.mainThread(), new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        // The row switches to the in-progress look immediately instead of waiting
                        // for the Realm state to change and the list to rebind.
                        LottieAnimationView lottieAnimationView = holder.getView(R.id.av_downloading);
                        lottieAnimationView.setAnimation("lottie/downloading.json");
                        holder.setVisible(R.id.av_downloading, true);
                        holder.setVisible(R.id.iv_downloaded, false);
                        holder.setVisible(R.id.rl_download_status, true);
                        // The record mixes the course-level fields of this adapter with the
                        // lesson's own ids, title and learning progress, plus the chosen status
                        // and the current time in milliseconds.
                        DownloadManager.getInstance().put(new RealmHelper.RealmBeanHelper(
                                model.getVideoId(),
                                model.getCourseType(),
                                courseId,
                                model.getParentId(),
                                model.getId(),
                                courseTitle,
                                courseLable,
                                model.getPeriodsTitle(),
                                0,
                                0,
                                model.getLearning_progress(),
                                status,
                                "", "", "", "", 1, 0,System.currentTimeMillis()));
                    }
                });
    }
}
