/*
 * Keeps one shared queue of download tasks keyed by video id, runs up to maxThread of them at a
 * time on a fixed thread pool, and keeps each item's row in a Realm store. The public methods take
 * Realm beans or helpers, find or create the matching DownloadTask in the map, and hand it to
 * put(DownloadTask). That method either submits the task to the pool and lists it as downloading,
 * or parks it in the waiting list. When a task finishes, is removed or is paused, update() starts
 * the first waiting task, so the number listed as running never exceeds maxThread. The bulk pause
 * and remove methods end by clearing the map and both lists, so later starts build fresh tasks.
 */
package com.nj.baijiayun.module_download.service;

import android.util.Log;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.StorageUtil;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadSetEvent;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager implements IDownloadManager {
    /**
     * Byte budget: seeded in the constructor from free external storage times 1024, then changed
     * only through addMemory and delMemory.
     */
    private long downloadingFileNeedMemory = 0;
    private int maxThread = 5;//最大线程数
    /**
     * Maps each video id, always turned into a string with String.valueOf, to its single task.
     */
    private Map<String, DownloadTask> map;
    private ExecutorService executorService;
    /**
     * Tasks bound to this manager and given to the executor; put and update compare its size with
     * maxThread to decide whether a slot is free.
     */
    private List<DownloadTask> downloadingList = new ArrayList<>();
    /**
     * First-in, first-out queue of tasks held back while all slots are taken; update always takes
     * index 0.
     */
    private List<DownloadTask> waitingList = new ArrayList<>();
    /**
     * The single Realm instance opened with the download config; every status write here runs in
     * an explicit transaction on it.
     */
    private Realm realm;


    /**
     * Holder idiom: the JVM loads this nested class, and so builds the instance, only on the first
     * getInstance call, and class-init locking ensures it is built once.
     */
    private static class DownloadManagerHolder {
        public static DownloadManager instance = new DownloadManager();
    }

    /**
     * Builds the shared state once. The pool size is fixed here from maxThread, so changing
     * maxThread afterwards would change the slot count but not the number of threads.
     */
    private DownloadManager() {
        if (realm == null) {
            realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        }
        Log.e("szfdzf@@@", "----------" + Runtime.getRuntime().availableProcessors());
        if (map == null) {
            map = new HashMap<>();
        }
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(maxThread);
        }
        downloadingFileNeedMemory = StorageUtil.getAvailableExternalMemorySize() * 1024L;
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.instance;
    }

    /**
     * Frees the task's slot in the downloading list, and update then fills that slot from the
     * waiting list.
     */
    public synchronized void finish(DownloadTask downloadTask) {
        downloadingList.remove(downloadTask);
        update();
    }

    /**
     * Exposes the manager's single Realm so other code uses the same instance.
     */
    public Realm getRealm() {
        return realm;
    }


    protected void addMemory(long memory) {
        downloadingFileNeedMemory += memory;
    }

    protected void delMemory(long memory) {
        downloadingFileNeedMemory -= memory;
    }

    protected long getCacheMemory() {
        return downloadingFileNeedMemory;
    }

    @Override
    public void put(DownloadTask downloadTask) {
        Log.e("szfdzf", "put task downloadingList.size()=" + downloadingList.size() + ";  waitingList.size=" + waitingList.size());
        // Slots are counted by the list's size, not by the pool. For example, with 5 tasks listed
        // as downloading, a sixth task goes to waitingList.
        if (downloadingList.size() < maxThread) {
            Log.e("szfdzf", "put task");
            try {
                // Binding comes before execute, so the task is already attached when a pool thread
                // picks it up.
                downloadTask.bind(this);
                downloadingList.add(downloadTask);
                executorService.execute(downloadTask);
            } catch (Exception e) {
                e.printStackTrace();
                downloadTask.unbind();
                downloadingList.remove(downloadTask);
                waitingList.add(downloadTask);
            }
        } else {
            Log.e("szfdzf", "put task add");
            waitingList.add(downloadTask);
        }
    }

    /**
     * 添加下载
     */
    public synchronized void put(RealmHelper.RealmBeanHelper realmBeanHelper) {
        // The helper is written to Realm first. The task is only built in the success callback,
        // once the row can be read back by its vid.
        RealmHelper.set(realm, realmBeanHelper, new RealmHelper.RealmSetListener() {
            @Override
            public void onSuccess() {
                RealmDownloadBean downloadBeanForVid = RealmHelper.getDownloadBeanForVid(realm, realmBeanHelper.getVid());
                // Rows whose status is 8 or 4 are stored but get no task; a row with any other
                // status is queued.
                if (downloadBeanForVid != null && downloadBeanForVid.getStatus() != 8 &&
                        downloadBeanForVid.getStatus() != 4) {
                    Log.e("szfdzf", "put task  realm onSuccess");
                    DownloadTask downloadTask = new DownloadTask(downloadBeanForVid.getVid());
                    map.put(String.valueOf(realmBeanHelper.getVid()), downloadTask);
                    put(downloadTask);
                }
                // The event is posted after every successful write, whether or not a task was
                // queued.
                RxBus.getInstanceBus().post(new DownloadSetEvent());
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 依次添加列表中从 index 开始的下载
     */
    public synchronized void put(List<RealmHelper.RealmBeanHelper> realmList, int index) {
        // Ends the chain once index reaches the list size; a null or empty list does nothing.
        if (realmList == null || realmList.isEmpty() || realmList.size() <= index) {
            return;
        }
        final RealmHelper.RealmBeanHelper realmBeanHelper = realmList.get(index);
        RealmHelper.set(realm, realmBeanHelper, new RealmHelper.RealmSetListener() {
            @Override
            public void onSuccess() {
                RealmDownloadBean downloadBeanForVid = RealmHelper.getDownloadBeanForVid(realm, realmBeanHelper.getVid());
                if (downloadBeanForVid != null && downloadBeanForVid.getStatus() != 8 &&
                        downloadBeanForVid.getStatus() != 4) {
                    Log.e("szfdzf", "put task  realm onSuccess");
                    DownloadTask downloadTask = new DownloadTask(downloadBeanForVid.getVid());
                    map.put(String.valueOf(realmBeanHelper.getVid()), downloadTask);
                    put(downloadTask);
                }
                // As for a single put, the event tells the screens that the queue has grown.
                RxBus.getInstanceBus().post(new DownloadSetEvent());
                // The next item is written only from this item's callback, so items are stored
                // strictly in list order. A failed write skips ahead instead of ending the chain.
                put(realmList, index + 1);
            }

            @Override
            public void onFail() {
                put(realmList, index + 1);
            }
        });
    }

    //任务停止
    @Override
    public void remove(DownloadTask downloadTask) {
        // Detaches the task before cancelling it. This overload leaves the map and both lists
        // untouched.
        downloadTask.unbind();
        downloadTask.onCancel();
    }

    /**
     * 删除下载
     */
    public synchronized void remove(RealmDownloadBean realmDownloadBean) {
        // Only a vid that has a task needs cancelling and unlisting; the Realm row is deleted in
        // either case.
        if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
            Log.e("szfdzf", "put task remove " + realmDownloadBean.getVid());
            DownloadTask downloadTask = map.get(String.valueOf(realmDownloadBean.getVid()));
            remove(downloadTask);
            map.remove(String.valueOf(realmDownloadBean.getVid()));
            waitingList.remove(downloadTask);
            downloadingList.remove(downloadTask);
        }
        RealmHelper.delete(realm, realmDownloadBean);
        // A cancelled running task frees a slot, so the next waiting task is started.
        update();
    }

    /**
     * Starts at most one waiting task per call. For example, with 4 downloading and 2 waiting, the
     * first waiting task is put and one stays queued.
     */
    private synchronized void update() {
        if (waitingList.size() > 0) {
            if (downloadingList.size() < maxThread) {
                put(waitingList.get(0));
                waitingList.remove(0);
            }
        }
    }

    public synchronized void removeAll(List<RealmDownloadBean> realmDownloadBeanList) {
        for (RealmDownloadBean realmDownloadBean : realmDownloadBeanList) {
            if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
                Log.e("szfdzf", "put task remove " + realmDownloadBean.getVid());
                remove(map.get(String.valueOf(realmDownloadBean.getVid())));
                map.remove(String.valueOf(realmDownloadBean.getVid()));
            }
        }
        // After the given beans' tasks are cancelled, all tracking is dropped, including tasks for
        // beans not in the list. No update runs, so nothing waiting is started.
        downloadingList.clear();
        waitingList.clear();
        map.clear();
        RealmHelper.delete(realm, realmDownloadBeanList);
    }

    //任务暂停
    @Override
    public void pause(DownloadTask downloadTask) {
        // Only signals the task; the synchronized pause methods take it off the lists.
        downloadTask.onPause();
    }

    /**
     * 暂停 下载
     */
    public synchronized void pause(RealmDownloadBean realmDownloadBean) {
        Log.e("szfdzf", map.toString());
        Log.e("szfdzf", realmDownloadBean.getVid());
        // With no task there is nothing to stop, so the row's status is written directly as 3.
        if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
            DownloadTask downloadTask = map.get(String.valueOf(realmDownloadBean.getVid()));
            downloadingList.remove(downloadTask);
            waitingList.remove(downloadTask);
            pause(downloadTask);
        } else {
            realm.beginTransaction();
            realmDownloadBean.setStatus(3);
            realm.commitTransaction();
        }
        // Taking the task off downloadingList frees a slot, which update fills.
        update();
    }

    /**
     * 暂停全部下载
     */
    public synchronized void pauseAll(List<RealmDownloadBean> realmDownloadBeanList) {
        for (RealmDownloadBean realmDownloadBean : realmDownloadBeanList) {
            if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
                DownloadTask downloadTask = map.get(String.valueOf(realmDownloadBean.getVid()));
                downloadingList.remove(downloadTask);
                waitingList.remove(downloadTask);
                pause(downloadTask);
            } else {
                realm.beginTransaction();
                realmDownloadBean.setStatus(3);
                realm.commitTransaction();
            }
        }
        // The map and both lists are cleared and update is not called, so no waiting task starts.
        // A later start creates a new task for each item.
        downloadingList.clear();
        waitingList.clear();
        map.clear();
    }

    /**
     * 暂停状态为 1、5、8 的未完成下载（无任务时状态存为 4）
     */
    public synchronized void pauseAllNative() {
        // Rows that have a task are paused through that task; only rows without one are changed in
        // Realm here.
        for (RealmDownloadBean realmDownloadBean : RealmHelper.getUnDownloaded(realm)) {
            if (realmDownloadBean.getStatus() == 5 || realmDownloadBean.getStatus() == 1
                    || realmDownloadBean.getStatus() == 8) {
                if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
                    DownloadTask downloadTask = map.get(String.valueOf(realmDownloadBean.getVid()));
                    if (downloadTask != null) {
                        downloadTask.onPauseNative();
                        downloadingList.remove(downloadTask);
                        waitingList.remove(downloadTask);
                    }
                } else {
                    realm.beginTransaction();
                    realmDownloadBean.setStatus(4);
                    realm.commitTransaction();
                }
            }
        }
        // As in pauseAll, all tracking is dropped and nothing waiting is promoted.
        downloadingList.clear();
        waitingList.clear();
        map.clear();
    }

    /**
     * 断网时暂停状态为 1、4、5 的未完成下载（无任务时状态存为 8）
     */
    public synchronized void pauseAllNoNet() {
        // Works like pauseAllNative with the roles of 4 and 8 swapped. For example, a status 4 row
        // with no task becomes 8 here, and pauseAllNative later turns it back to 4.
        for (RealmDownloadBean realmDownloadBean : RealmHelper.getUnDownloaded(realm)) {
            if (realmDownloadBean.getStatus() == 5 || realmDownloadBean.getStatus() == 1
                    || realmDownloadBean.getStatus() == 4) {
                if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
                    DownloadTask downloadTask = map.get(String.valueOf(realmDownloadBean.getVid()));
                    if (downloadTask != null) {
                        downloadTask.onPauseNoNet();
                        downloadingList.remove(downloadTask);
                        waitingList.remove(downloadTask);
                    }
                } else {
                    realm.beginTransaction();
                    realmDownloadBean.setStatus(8);
                    realm.commitTransaction();
                }
            }
        }
        downloadingList.clear();
        waitingList.clear();
        map.clear();
    }

    @Override
    public void start(DownloadTask downloadTask) {
        // Only calls onStart; the synchronized start methods queue the task right afterwards.
        downloadTask.onStart();
    }

    /**
     * 开始下载
     */
    public synchronized void start(RealmDownloadBean realmDownloadBean) {
        // Reuses the existing task for the vid so the map never holds two tasks for one id, and
        // leaves it alone while it is downloading or waiting; otherwise a new task is registered
        // first.
        if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
            DownloadTask downloadTask = map.get(String.valueOf(realmDownloadBean.getVid()));
            if (!downloadingList.contains(downloadTask) && !waitingList.contains(downloadTask)) {
                start(downloadTask);
                // put decides whether the started task runs now or waits for a free slot.
                put(downloadTask);
            }
        } else {
            DownloadTask downloadTask = new DownloadTask(realmDownloadBean.getVid());
            map.put(String.valueOf(realmDownloadBean.getVid()), downloadTask);
            start(downloadTask);
            put(downloadTask);
        }
    }

    /**
     * 重新开始状态为 1、4、5、8 的未完成下载
     */
    public synchronized void startAllNative() {
        Log.e("NetBroadcastReceiver", "startAllNative");
        // Rows are handled in the order getUnDownloaded returns them. Once maxThread tasks are
        // downloading, put sends the remaining ones to waitingList.
        for (RealmDownloadBean realmDownloadBean : RealmHelper.getUnDownloaded(realm)) {
            Log.e("NetBroadcastReceiver", "startAllNative  status = " + realmDownloadBean.getStatus());
            if (realmDownloadBean.getStatus() == 1 || realmDownloadBean.getStatus() == 5
                    || realmDownloadBean.getStatus() == 4 || realmDownloadBean.getStatus() == 8) {
                if (map.containsKey(String.valueOf(realmDownloadBean.getVid()))) {
                    DownloadTask downloadTask = map.get(String.valueOf(realmDownloadBean.getVid()));
                    if (!downloadingList.contains(downloadTask) && !waitingList.contains(downloadTask)) {
                        start(downloadTask);
                        put(downloadTask);
                    }
                } else {
                    DownloadTask downloadTask = new DownloadTask(realmDownloadBean.getVid());
                    map.put(String.valueOf(realmDownloadBean.getVid()), downloadTask);
                    start(downloadTask);
                    put(downloadTask);
                }
            }
        }
    }
}
