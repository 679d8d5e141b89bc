/*
 * Runs one video download, keyed by vid, with AliMediaDownloader and mirrors every state change
 * into the matching RealmDownloadBean row. onStart writes status 5, and run only proceeds when it
 * reads that value: it fetches access credentials for the chapter through DownloadService, then
 * creates the downloader and calls prepare. The downloader then calls back into this object:
 * onPrepared picks a track and starts, onDownloadingProgress stores progress, and onError or
 * onCompletion record the outcome and pass the task back to the bound DownloadManager through
 * finish. The pause and cancel methods release the downloader and null the field, and later
 * callbacks check that field before touching it. Each step opens its own Realm instance and
 * transaction, so no Realm object is shared between calls.
 */
package com.nj.baijiayun.module_download.service;

import android.util.Log;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_download.api.DownloadService;
import com.nj.baijiayun.module_download.bean.CourseInfoBean;
import com.nj.baijiayun.module_download.res.DownloadCourseResponse;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadSuccessEvent;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;

/**
 * 说明：下载逻辑，回调方法，阿里的下载器使用
 */

public class DownloadTask implements IDownloadTask, Runnable
        , AliMediaDownloader.OnPreparedListener
        , AliMediaDownloader.OnProgressListener
        , AliMediaDownloader.OnErrorListener
        , AliMediaDownloader.OnCompletionListener {

    /**
     * Created lazily by initDownloader and reused while non-null; the pause and cancel methods
     * release it and set it to null, which onPrepared and onCompletion check before using it.
     */
    private AliMediaDownloader mAliDownloader = null;
    /**
     * Kept after onSuccess so onPrepared can hand the same credentials to updateSource before
     * starting.
     */
    private VidSts mVidSts;

    /**
     * Set by bind and cleared by unbind; onError and onCompletion call finish on it only while it
     * is non-null.
     */
    private DownloadManager manager;

    /**
     * Key for every RealmDownloadBean lookup, the downloader's vid and the end of the save
     * directory.
     */
    private String vid;
    private long progress;

    public DownloadTask(String vid) {
        this.vid = vid;
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onSDCardMounted() {

    }

    @Override
    public void onSpaceNotEnough() {

    }

    @Override
    public void onNetWortError() {

    }

    @Override
    public void onReadError() {

    }

    @Override
    public void onWait() {
    }

    @Override
    public void onStart() {

        // Status 5 is the value run requires before it requests credentials, so this must be
        // written before the task runs.
        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.beginTransaction();
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
        if (realmDownloadBean != null) {
            realmDownloadBean.setStatus(5);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void onPause() {
        Log.e("szfdzf", "onPause  " + vid);
        // Stopping and releasing before nulling the field means any later downloader callback
        // finds it null; onCompletion then only writes progress 99 instead of marking the row
        // complete.
        if (null != mAliDownloader) {
            mAliDownloader.stop();
            mAliDownloader.release();
            mAliDownloader = null;
        }


        // Same status update as onPauseNative and onPauseNoNet, differing only in the value
        // written, which is 3 here.
        try {
            Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
            realm.beginTransaction();
            RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
            if (realmDownloadBean != null) {
                realmDownloadBean.setStatus(3);
            }
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.toString();
        }

    }
    @Override
    public void onPauseNative() {
        Log.e("szfdzf", "onPauseNative  " + vid);
        if (null != mAliDownloader) {
            mAliDownloader.stop();
            mAliDownloader.release();
            mAliDownloader = null;
        }

        try {
            Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
            realm.beginTransaction();
            RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
            if (realmDownloadBean != null) {
                // Writes 4, where onPause writes 3.
                realmDownloadBean.setStatus(4);
            }
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.toString();
        }

    }
    @Override
    public void onPauseNoNet() {
        Log.e("szfdzf", "onPauseNoNet  " + vid);
        if (null != mAliDownloader) {
            mAliDownloader.stop();
            mAliDownloader.release();
            mAliDownloader = null;
        }

        try {
            Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
            realm.beginTransaction();
            RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
            if (realmDownloadBean != null) {
                // Writes 8, the same value onError stores when a network error arrives while the
                // device has no connection.
                realmDownloadBean.setStatus(8);
            }
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.toString();
        }

    }
    @Override
    public void onCancel() {

        // Releases the downloader but leaves the stored status unchanged, unlike the pause
        // methods.
        if (null != mAliDownloader) {
            mAliDownloader.stop();
            mAliDownloader.release();
            mAliDownloader = null;
        }


    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onUnknowError() {

    }

    @Override
    public void onProgressInfo(long speed) {

    }

    /**
     * Gives the task the manager it reports back to through finish; without a bound manager,
     * errors and completions still update Realm but the manager is never told.
     */
    public void bind(DownloadManager manager) {
        this.manager = manager;
    }

    public void unbind() {
        this.manager = null;
    }

    /**
     * Gives the slot back to the bound manager when the task ends without a download.
     */
    private void finish() {
        if (manager != null) {
            manager.finish(this);
        }
    }

    /*--------------------开始---------------*/
    @Override
    public void run() {
        // This Realm instance is only used to read the row and is closed right after the request
        // is subscribed; the period and course ids are already evaluated into the call's arguments
        // by then, so closing it does not change the request.
        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        RealmDownloadBean downloadInfo = RealmHelper.getDownloadBeanForVid(realm, vid);
        //网络请求服务器  开始下载
        if (downloadInfo == null) {
            Log.e("download----", "downloadInfo is null");
        }
        // A missing row or any status other than 5 leaves the task doing nothing but giving its
        // slot back; with status 5 the chapter info is requested and the reply arrives
        // asynchronously in onSuccess.
        if (downloadInfo != null && downloadInfo.getStatus() == 5) {
            NetMgr.getInstance()
                    .getDefaultRetrofit()
                    .create(DownloadService.class)
                    .getOneChapterInfo(downloadInfo.getPeriodId(), downloadInfo.getCourseId())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                    .subscribe(new BaseSimpleObserver<DownloadCourseResponse>() {
                        @Override
                        public void onPreRequest() {

                        }

                        @Override
                        public void onSuccess(DownloadCourseResponse response) {
                            // Without video info in the response no downloader is created; the row
                            // keeps status 5 and the task gives its slot back.
                            if (response.getData() != null
                                    && response.getData().getVideoInfo() != null) {
                                CourseInfoBean.VideoInfo videoInfo = response.getData().getVideoInfo();
                                //准备下载参数
                                initDownloader();
                                mVidSts = new VidSts();
                                mVidSts.setVid(String.valueOf(vid));
                                mVidSts.setAccessKeyId(videoInfo.getAccessKey());
                                mVidSts.setAccessKeySecret(videoInfo.getSecret());
                                mVidSts.setSecurityToken(videoInfo.getToken());
                                mVidSts.setRegion(videoInfo.getRegion());
                                // On success, prepare calls back onPrepared(MediaInfo) through the
                                // listener registered in initDownloader.
                                mAliDownloader.prepare(mVidSts);
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onFail(Exception e) {
                            finish();
                        }
                    });
        } else {
            finish();
        }

        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the downloader once, with its save directory built by appending vid directly to the
     * video path string, and routes the prepared, progress, error and completion callbacks to this
     * object.
     */
    private void initDownloader() {
        // A non-null downloader is kept unchanged, so a second call does not reset its save
        // directory or listeners.
        if (mAliDownloader != null) {

        } else {
            //初始化AliDownloader
            mAliDownloader = AliDownloaderFactory.create(AppUtils.getContext());

            //设置保存路径
            mAliDownloader.setSaveDir(FilePathHelper.getVideoPath() + vid);

            //准备成功后，才可以选择清晰度
            mAliDownloader.setOnPreparedListener(this);

            //下载进度变化回调
            mAliDownloader.setOnProgressListener(this);

            //下载出错回调
            mAliDownloader.setOnErrorListener(this);

            //下载完成回调
            mAliDownloader.setOnCompletionListener(this);

        }

    }

    /**
     * 准备完成后选择清晰度，记录信息并开始下载
     */
    @Override
    public void onPrepared(MediaInfo mediaInfo) {
        Log.e("szfdzf", "onPrepared  ");
        List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
        // The loop has no break, so if several tracks report LD the last one wins; for definitions
        // [HD, LD, SD] the LD track at index 1 is chosen.
        TrackInfo track = null;
        //默认流畅
        for (TrackInfo t : trackInfos) {
            if ("LD".equals(t.getVodDefinition())) {
                Log.e("szfdzf", "onPrepared  LD---------------");
                track = t;
            }
        }
        // Without an LD track the first track is used, so the list must hold at least one entry.
        if (track == null) {
            track = trackInfos.get(0);
            Log.e("szfdzf", "onPrepared  0---------------");
        }
        // These values from the chosen track are written to the row together with status 1.
        String format = track.getVodFormat();
        int index = track.getIndex();
        int size = track.getVodFileSize();
        String definition = track.getVodDefinition();
        //切换到下载中
        if (mAliDownloader == null) {
            return;
        }
        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.beginTransaction();
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
        if (realmDownloadBean != null) {
            realmDownloadBean.setStatus(1);
            realmDownloadBean.setFormat(format);
            realmDownloadBean.setIndex(index);
            realmDownloadBean.setSize(size);
            realmDownloadBean.setQuality(definition);
        }
        // The commit comes before the downloader starts, so status 1 and the track details are
        // stored before any progress callback writes to the row.
        realm.commitTransaction();
        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A pause between prepare and this callback releases and nulls the downloader; then the
        // early return above leaves the row as the pause wrote it and nothing starts.
        if (mAliDownloader != null) {
            mAliDownloader.selectItem(track.getIndex());
            mAliDownloader.updateSource(mVidSts);
            mAliDownloader.start();
        }
    }

    @Override
    public void onDownloadingProgress(int progress) {
        Log.e("szfdzf", "onDownloadingProgress  progress:" + progress);
        // Each call opens its own Realm and overwrites the stored progress with the value the
        // downloader reports.
        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.beginTransaction();
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
        if (realmDownloadBean != null) {
            realmDownloadBean.setDownloadProgress(progress);
        }
        realm.commitTransaction();

        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProcessingProgress(int progress) {

    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        Log.e("szfdzf", "onError  errorInfo msg:" + errorInfo.getMsg() + "; code:" + errorInfo.getCode() +
                ";  extra:" + errorInfo.getExtra());
        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.beginTransaction();
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
        if (realmDownloadBean != null) {
            // Status 8 is set only when the code is a network error and NetUtils reports no
            // connection; a network error while still connected, like any code other than
            // no-space, falls through to 6.
            if (errorInfo.getCode() == ErrorCode.DOWNLOAD_ERROR_NET_ERROR &&
                    !NetUtils.isNetConnected(AppUtils.getContext())) {
                realmDownloadBean.setStatus(8);
            } else if (errorInfo.getCode() == ErrorCode.DOWNLOAD_ERROR_NO_SPACE) {
                realmDownloadBean.setStatus(7);
            } else {
                realmDownloadBean.setStatus(6);
            }
            // The failure event is sent only when the row exists, inside the open transaction,
            // with ids read from that row.
            DataAPI.getInstance().track("youshiDownloadCourseState",
                    new AcquisitionData()
                            .put("download_state", "fail")
                            .put("course_type", String.valueOf(realmDownloadBean.getCourseType()))
                            .put("course_id", String.valueOf(realmDownloadBean.getCourseId()))
                            .put("chapter_id", String.valueOf(realmDownloadBean.getChapterId()))
                            .put("period_id", String.valueOf(realmDownloadBean.getPeriodId())));

        }
        realm.commitTransaction();
        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != mAliDownloader) {
            mAliDownloader.stop();
            mAliDownloader.release();
            mAliDownloader = null;
        }
        // The error status is committed and the Realm closed before the manager is told through
        // finish.
        if (manager != null) {
            manager.finish(this);
        }
    }

    @Override
    public void onCompletion() {

        // A null downloader here means a pause or cancel released it; then only progress 99 is
        // written, no success event is posted, finish is not called, and the row's status is left
        // as it was.
        if (mAliDownloader == null) {
            Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
            realm.beginTransaction();
            RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
            if (realmDownloadBean != null) {
                realmDownloadBean.setDownloadProgress(99);
            }
            realm.commitTransaction();
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        //完成下载
        Log.e("szfdzf", "onCompletion    path: " + mAliDownloader.getFilePath());
        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.beginTransaction();
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
        if (realmDownloadBean != null) {
            // The file path is read from the still-live downloader and stored together with status
            // 2, progress 100 (which the downloaded lists select on) and the current time in
            // milliseconds.
            realmDownloadBean.setDownloadSuccessTime(System.currentTimeMillis());
            realmDownloadBean.setStatus(2);
            realmDownloadBean.setDownloadProgress(100);
            realmDownloadBean.setFilePath(mAliDownloader.getFilePath());
            DataAPI.getInstance().track("youshiDownloadCourseState",
                    new AcquisitionData()
                            .put("download_state", "pass")
                            .put("course_type", String.valueOf(realmDownloadBean.getCourseType()))
                            .put("course_id", String.valueOf(realmDownloadBean.getCourseId()))
                            .put("chapter_id", String.valueOf(realmDownloadBean.getChapterId()))
                            .put("period_id", String.valueOf(realmDownloadBean.getPeriodId())));
        }
        realm.commitTransaction();
        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != mAliDownloader) {
            mAliDownloader.stop();
            mAliDownloader.release();
            mAliDownloader = null;
        }
        //通知课程详情页面刷新数据
        RxBus.getInstanceBus().post(new DownloadSuccessEvent());
        //移除任务、开启下一个任务
        if (manager != null) {
            // Runs after the commit and the DownloadSuccessEvent post, so status 2 and the file
            // path are already stored when the manager is told.
            manager.finish(this);
        }
    }

    public RealmDownloadBean getDownloadInfo() {


        return null;
    }
}
