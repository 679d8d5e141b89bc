/*
 * Contract for a task queue: enqueue, remove, run a task ahead, or pause.
 */
package com.nj.baijiayun.module_download.service;

public interface IDownloadManager {

    void put(DownloadTask task);//加入队列

    void remove(DownloadTask task);//从队列中删除任务

    void start(DownloadTask task);//插队任务

    void pause(DownloadTask task);//暂停任务


}
