/*
 * Keeps the extracted H5 bundles in sync with a list of named zip packages, each checked by md5. A
 * singleton holds a static map from name to record, loaded from the persisted config. On the first
 * run the unpack flag is false, so start reads the manifest bundled as a raw resource and points
 * each zip_url at the packaged asset. Later runs use the update config from NOsqlUtils instead.
 * listDataForNetOrLocal diffs entries against the map and hands the changed ones to
 * ZipDownLoadTask. Its listener writes every state back to both the map and the persisted config.
 * A semaphore and a flag let only one batch run; when it ends, reStart runs start once more.
 */
package com.example.module_html.h5localcache;

import android.content.Context;
import android.text.TextUtils;

import com.example.module_html.R;
import com.example.module_html.h5localcache.model.H5FileCacheBean;
import com.example.module_html.h5localcache.model.H5OfflineDataBean;
import com.example.module_html.h5localcache.utils.AppHtmlUtils;
import com.example.module_html.h5localcache.utils.LogUtils;
import com.example.module_html.h5localcache.utils.NOsqlUtils;
import com.example.module_html.h5localcache.utils.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * 描述：H5 本地缓存管理
 */

public class H5LocalCacheManager {
    private H5LocalCacheManager( ) {
    }

    /**
     * Keyed by package name and static, so all calls share it. The listener callbacks change it
     * only while holding the class lock.
     */
    private static Map< String, H5FileCacheBean > map_h5cache = new HashMap<>();

    private Disposable disposable = null;

    /**
     * The holder class is loaded on first getInstance, so the instance is created lazily and
     * exactly once.
     */
    private static final class H5LocalCacheManagerHolder {
        static final H5LocalCacheManager INSTANCE = new H5LocalCacheManager( );
    }

    public static H5LocalCacheManager getInstance( ) {
        return H5LocalCacheManagerHolder.INSTANCE;
    }

    /**
     * 读取本地数据到内存中
     */
    public void readLocalDataToMem() {
        //web页面的index页面是否存在
        String indexPath = H5CacheConstans.getWebviewIndexPath(AppHtmlUtils.getContext());
        File file = new File(indexPath);
        LogUtils.e(H5CacheConstans.TAG,"readLocalDataToMem--index.html文件是否存在" + file.exists() );

        // Without the index file the extracted site counts as gone. clearAllData wipes the map,
        // the stored config and the unpack flag, so every package counts as new and start takes
        // the bundled path.
        if (!file.exists()) {
            clearAllData( );
        }
        //取本地更新数据，添加到内存中
        H5OfflineDataBean localWebUpdateConfig = NOsqlUtils.getLocalWebUpdateConfig();

        // Dereferences the returned config directly, so this relies on getLocalWebUpdateConfig
        // never returning null. If two records share a name, the later one wins in the map.
        if (localWebUpdateConfig.list != null && localWebUpdateConfig.list.size() > 0) {
            for (int i = 0; i < localWebUpdateConfig.list.size(); i++) {
                H5FileCacheBean h5FileCacheBean = localWebUpdateConfig.list.get(i);
                map_h5cache.put(h5FileCacheBean.name, h5FileCacheBean);
            }
        }
    }


    /**
     * 开始加载数据  本地更新 或者  网络更新
     */
    public void start( ) {
        LogUtils.e(H5CacheConstans.TAG, "start: ---map size=" + map_h5cache.size() + " ,map =" + new Gson( ).toJson(map_h5cache));

        //已解压过 走网络
        if (SPUtils.isUnpackRes()) {
            getOfflineDataForH5();

        } else {
            /**
             * 走本地压缩包
             */
            try {
                // start returns right away on this path. Reading the manifest and diffing happen
                // on a computation thread.
                Observable.just("")
                        .observeOn(Schedulers.computation()) //指定生产事件的事件运行在计算线程
                        .flatMap(new Function<String, ObservableSource<H5OfflineDataBean>>( ) {
                            @Override
                            public ObservableSource<H5OfflineDataBean> apply(String s) throws Exception {
                                // getLocalJsonFromRaw returns an empty bean on read or parse
                                // errors, so listDataForNetOrLocal then finds no list and stops.
                                return Observable.just(getLocalJsonFromRaw(AppHtmlUtils.getContext()) );
                            }
                        } )
                        .observeOn(Schedulers.computation()) //指定消费事件的事件运行在计算线程
                        .subscribe(new Consumer<H5OfflineDataBean>( ) {
                            @Override
                            public void accept(H5OfflineDataBean h5OfflineDataBean) throws Exception {
                                listDataForNetOrLocal(h5OfflineDataBean);
                            }
                        } );
            } catch (Exception e) {
                e.printStackTrace( );
            }

        }


    }



    /**
     * 走网络
     */
    private void getOfflineDataForH5() {

        // Reads the stored update config synchronously on the calling thread, unlike the bundled
        // path.
        H5OfflineDataBean webUpdateConfig = NOsqlUtils.geWebUpdateConfig();
        LogUtils.e(H5CacheConstans.TAG,"getOfflineDataForH5  请求接口获取网络数据:"+new Gson().toJson(webUpdateConfig));
        listDataForNetOrLocal(webUpdateConfig);


    }


    /**
     * A single permit that a running batch holds until the listener's over() releases it. A
     * concurrent call blocks in acquire until then.
     */
    private static final Semaphore semaphore = new Semaphore(1);
    /**
     * Set when a batch starts. Only reStart on the first-run path clears it, so after the
     * follow-up batch every later call in this process returns early.
     */
    private static boolean isExesuse = false;


    /**
     * 遍历数据 对比本地版本 筛选出需要更新的列表并开始下载
     *
     * @param data
     */
    private void listDataForNetOrLocal(H5OfflineDataBean data) {
        // A null bean or list returns before the semaphore is touched, so no batch starts and
        // over() never fires.
        if (data == null) {
            return;
        }
        List< H5FileCacheBean > netList = data.list;
        if (netList == null) {
            return;
        }
        List< H5FileCacheBean > updateList = new ArrayList<>();

        // An empty list also skips everything, including the download. On the bundled path this
        // means reStart never runs and the unpack flag stays false.
        if (netList != null && netList.size() > 0) {

            //遍历 更新列表 对比版本， 放在队列中执行
            for (H5FileCacheBean netCacheBean : netList) {

                H5FileCacheBean localCacheBean = map_h5cache.get(netCacheBean.name);
                // A name that is not in the map is always downloaded, whatever its md5.
                if (localCacheBean == null) {
                    LogUtils.e( H5CacheConstans.TAG,"netCacheBean == null" );
                    updateList.add(netCacheBean);
                } else {


                    // Example on the update path: the map holds A with md5 x. The incoming A with
                    // md5 x is only re-extracted, while an incoming A with md5 y is queued for
                    // download.
                    if (SPUtils.isUnpackRes()) {//解压过了
                        //待解压的队列  看版本
                        LogUtils.e(H5CacheConstans.TAG, "解压过了--localCacheBean.md5：" + netCacheBean.md5 + "--->" + localCacheBean.md5 );
                        if (!TextUtils.equals(netCacheBean.md5, localCacheBean.md5)) {
                            updateList.add(netCacheBean);
                        } else {//不用下载 解压即可
                            // Re-extracts an existing package through its own task, outside the
                            // semaphore and isExesuse gate that guards the download below.
                            ZipDownLoadTask zipDownLoadTask = new ZipDownLoadTask(AppHtmlUtils.getContext(), updateList, ziphandeListener);
                            zipDownLoadTask.unZipFile(netCacheBean);
                        }
                    } else {//待更新
                        LogUtils.e(H5CacheConstans.TAG, "没解压过的--localCacheBean.md5：" + netCacheBean.md5 + "--->" + localCacheBean.md5 );
                        // On the bundled path an entry with an unchanged md5 is skipped entirely.
                        if (!TextUtils.equals(netCacheBean.md5, localCacheBean.md5)) {
                            updateList.add(netCacheBean);
                        }
                    }

                }
            }

            LogUtils.e(H5CacheConstans.TAG,"加入资源队列 libs ="+new Gson().toJson(updateList));
            try {
                // If acquire is interrupted, the exception is only printed and no batch starts.
                semaphore.acquire();
                // The permit is released before dropping the batch, so a later over() is not the
                // only way it is freed.
                if (isExesuse) {
                    semaphore.release();
                    LogUtils.e(H5CacheConstans.TAG, "加入资源队列 已经执行过了 =" + new Gson( ).toJson(updateList) );
                    return;
                }
                // The permit stays held after this returns and is released in over() once the
                // whole batch finishes.
                isExesuse = true;
                ZipDownLoadTask zipDownLoadTask = new ZipDownLoadTask(AppHtmlUtils.getContext(), updateList, ziphandeListener);
                zipDownLoadTask.download();
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }

    /**
     * Receives per-package state changes from ZipDownLoadTask. Each change that touches the map
     * does so under the class lock, then mirrors it into the persisted config.
     */
    private ZiphandeListener ziphandeListener = new ZiphandeListener( ) {


        //下载失败 2
        //下载成功 1
        //解压失败 4
        //解压成功 3


        @Override
        public void sucess(H5FileCacheBean result) {

        }

        /**
         * 全部任务结束
         */
        @Override
        public void over() {

            LogUtils.e( H5CacheConstans.TAG,"over" );
            // Released before reStart, because reStart's start() enters listDataForNetOrLocal and
            // must acquire this permit again.
            semaphore.release();
            reStart();

        }

        @Override
        public void downLoadStats(H5FileCacheBean bean, int stats) {
            synchronized (H5LocalCacheManager.class) {
                //解压 失败
                if (stats != H5CacheConstans.STATES_DOWNFAIL && stats == H5CacheConstans.STATES_UNZIPFAILURE) {
                    map_h5cache.remove(bean.name);//移除失败的缓存记录
                    removeLocalData(bean.name);
                }

            }

        }

        @Override
        public void lock(H5FileCacheBean bean) {

            LogUtils.e( H5CacheConstans.TAG,"lock: ="+new Gson().toJson(bean) );
            synchronized (H5LocalCacheManager.class) {

                // Puts the bean into the map and persists it straight away, so the stored record
                // always matches the latest state the task reported.
                map_h5cache.put(bean.name, bean);
                updateLocalData( bean );//更新缓存数据 将 是否解压的状态 立即更新
            }
        }

        @Override
        public void unlock(H5FileCacheBean bean) {
            LogUtils.e( H5CacheConstans.TAG,"unlock: ="+new Gson().toJson(bean) );
            synchronized (H5LocalCacheManager.class) {

                map_h5cache.put(bean.name, bean);
                updateLocalData( bean );//更新缓存数据

            }
        }
    };

    //本地包首次处理完成后 标记为已解压 并重新开始走网络更新
    private void reStart() {
        // Runs only after the bundled batch. It resets the gate, records the unpack flag and
        // starts once more on the update-config path; after that batch the flag is already true,
        // so this does nothing.
        if (!SPUtils.isUnpackRes()) {

            isExesuse = false;
            SPUtils.saveIsUnPackRes( true );
            start();
        }

    }

    /**
     * 更新本地的数据
     *
     * @param h5FileCacheBean
     */
    private void updateLocalData(H5FileCacheBean h5FileCacheBean) {
        LogUtils.e( H5CacheConstans.TAG,"updateLocalData: start"+new Gson().toJson(h5FileCacheBean) );
        //取出缓存数据
        H5OfflineDataBean localWebUpdateConfig = NOsqlUtils.getLocalWebUpdateConfig();
        // Replaces the record with the same name, or appends one when none matches. A null or
        // empty stored list is rebuilt as a one-item list.
        if (localWebUpdateConfig.list != null && localWebUpdateConfig.list.size() > 0) {

            for (int i = 0; i < localWebUpdateConfig.list.size(); i++) {
                H5FileCacheBean h5FileCacheBean1 = localWebUpdateConfig.list.get(i);
                // Example: with stored [A, B], saving a new B replaces B in place and returns,
                // giving [A, B'].
                if (h5FileCacheBean1.name.equals(h5FileCacheBean.name)) {//有相同名称 修改
                    localWebUpdateConfig.list.set(i, h5FileCacheBean);
                    NOsqlUtils.saveLocalWebUpdateConfig(localWebUpdateConfig);
                    LogUtils.e( H5CacheConstans.TAG,"updateLocalData: 修改="+new Gson().toJson(NOsqlUtils.getLocalWebUpdateConfig()) );
                    return;
                }

            }
            //不存在 新加
            localWebUpdateConfig.list.add(h5FileCacheBean);
            NOsqlUtils.saveLocalWebUpdateConfig(localWebUpdateConfig);
            LogUtils.e( H5CacheConstans.TAG,"updateLocalData: 添加="+new Gson().toJson(NOsqlUtils.getLocalWebUpdateConfig()) );
        } else {//空处理

            H5OfflineDataBean offlineDataBean = new H5OfflineDataBean();
            List< H5FileCacheBean > list = new ArrayList<>();
            list.add(h5FileCacheBean);
            offlineDataBean.list = list;
            NOsqlUtils.saveLocalWebUpdateConfig(offlineDataBean);
            LogUtils.e( H5CacheConstans.TAG,"updateLocalData: 新建="+new Gson().toJson(NOsqlUtils.getLocalWebUpdateConfig()) );

        }


    }


    private void removeLocalData(String name) {
        H5OfflineDataBean localWebUpdateConfig = NOsqlUtils.getLocalWebUpdateConfig();
        if (localWebUpdateConfig.list != null) {
            for (int i = localWebUpdateConfig.list.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(name, localWebUpdateConfig.list.get(i).name)) {
                    localWebUpdateConfig.list.remove(i);
                }
            }
            NOsqlUtils.saveLocalWebUpdateConfig(localWebUpdateConfig);
        }
    }

    //读本地Json文件。
    private H5OfflineDataBean getLocalJsonFromRaw(Context context) {

        H5OfflineDataBean offlineDataBean = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Reads the bundled manifest as UTF-8, line by line, and joins the lines with newlines
            // before Gson parses the text.
            inputStream = context.getResources( ).openRawResource(R.raw.manifest_release);
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine( )) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
            String str = stringBuilder.toString( );
            offlineDataBean = new Gson( ).fromJson(str, H5OfflineDataBean.class);
            if (offlineDataBean != null && offlineDataBean.list != null && offlineDataBean.list.size( ) > 0) {

                for (int i = 0; i < offlineDataBean.list.size(); i++) {
                    H5FileCacheBean h5FileCacheBean = offlineDataBean.list.get(i);
                    // Each zip_url is rewritten to the packaged archive. For example, name core
                    // becomes android_asset&webview/release/core.zip.
                    h5FileCacheBean.zip_url = H5CacheConstans.getLocalWebViewPath(H5CacheConstans.filewebview + "/release/" + h5FileCacheBean.name + ".zip");
                }
            }
            LogUtils.e( H5CacheConstans.TAG,"getLocalJsonFromRaw: ---map size=" + map_h5cache.size() + " ,map =" + new Gson( ).toJson(map_h5cache) );



        } catch (Exception e) {
            e.printStackTrace( );
            // Any read or parse failure yields an empty bean with no list, which the caller treats
            // as nothing to do.
            offlineDataBean = new H5OfflineDataBean( );
        } finally {
            try {
                // Closes the reader chain from the outer reader inward, and tolerates the readers
                // that were never opened.
                if (bufferedReader != null) {
                    bufferedReader.close( );
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close( );
                }
                if (inputStream != null) {
                    inputStream.close( );
                }
            } catch (IOException e) {
                e.printStackTrace( );
            }
        }
        return offlineDataBean;
    }




    public void clearAllData() {//清除web的本地缓存数据
        try {
            LogUtils.e( H5CacheConstans.TAG,"clearAllData--清除本地资源");
            // Clears memory, the stored config and the unpack flag together, so the next start
            // goes back to the bundled-package path.
            map_h5cache.clear();
            NOsqlUtils.delLocalWebUpdateConfig();
            SPUtils.saveIsUnPackRes( false );
            File file = new File(H5CacheConstans.getWebviewPath(AppHtmlUtils.getContext()));
            // Recreates the cache directory so later extraction has a target; any failure here is
            // printed and swallowed.
            if (!file.exists( )) {
                file.mkdirs( );
            }
        } catch (Exception e) {
            e.printStackTrace( );
        }



    }


}
