/*
 * Callbacks a download task receives: environment and error notices, user-driven start, pause
 * variants, cancel and completion, plus a speed report; DownloadTask implements them.
 */
package com.nj.baijiayun.module_download.service;

/**
 * 说明：下载的回调
 */

public interface IDownloadTask {
    //基本下载的回调
    void onPrepared();

    void onSDCardMounted();

    void onSpaceNotEnough();

    void onNetWortError();

    void onWait();

    void onUnknowError();

    void onReadError();

    //人为操作的回调
    void onStart();

    void onPause();
    void onPauseNoNet();

    void onPauseNative();

    void onCancel();

    void onCompleted();

    //监听下载进度
    void onProgressInfo(long speed);

}
