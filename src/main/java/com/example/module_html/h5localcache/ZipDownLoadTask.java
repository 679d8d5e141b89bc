/*
 * Fetches a list of H5 cache zip packages and unpacks each one into its own directory under the
 * webview root, reporting progress through a ZiphandeListener. download() starts one
 * DownLoadThread per bean on a shared cached pool. Each one gets its zip either over HTTP, where
 * the MD5 is checked and the bean is locked, or by copying from assets; both then go on to
 * unzipping. Unzips run on a per-task single-thread executor and, inside that, under a lock on
 * ZipDownLoadHelper.class, so at most one unzip runs at a time across all tasks. The counters
 * sucessTime and downFailureTime are summed against the bean count to decide when to call over(),
 * after which both reset to zero.
 */
package com.example.module_html.h5localcache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.module_html.h5localcache.model.H5FileCacheBean;
import com.example.module_html.h5localcache.utils.AppHtmlUtils;
import com.example.module_html.h5localcache.utils.FileUtils;
import com.example.module_html.h5localcache.utils.LogUtils;
import com.example.module_html.h5localcache.utils.MD5Utils;
import com.example.module_html.h5localcache.utils.ZipUtils;
import com.google.gson.Gson;
import com.soldato.network_module.http.download.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZipDownLoadTask {
    private  Context mContext;
    /**
     * Static, so every task instance shares this cached pool, and each bean's download starts
     * without waiting for the others.
     */
    private static ExecutorService sExe = Executors.newCachedThreadPool();
    //默认没有在下载
    private boolean isDownLoading;

    private List<DownLoadThread> mDownLoadThreads;
    /**
     * Counts finished unzip attempts, failed or not, because it is incremented before the result
     * is checked; it is reset to 0 once over() fires.
     */
    public  int sucessTime=0;//解压次数
    /**
     * Counts failed downloads and copies (HTTP errors, a bad path or URL, a missing asset); it is
     * added to sucessTime to decide when every bean has finished.
     */
    public  volatile int downFailureTime=0;//下载失败次数
    private List<H5FileCacheBean> mBeans;
    private ZiphandeListener listener;
    /**
     * One worker per task, so the unzips this task queues run one at a time in submission order.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(1);


    /**
     * The beans list is held by reference, and its size is the target that the finish counters are
     * compared against.
     */
    public ZipDownLoadTask(Context context, List<H5FileCacheBean> beans,ZiphandeListener listener) {
        mContext = context;
        mBeans = beans;
        mDownLoadThreads = new ArrayList<>();
        this.listener=listener;
    }


    /**
     * 下载
     */
    public void download() {
        LogUtils.e("H5Cache_down","download: listBean.size()="+(mBeans == null ? 0 : mBeans.size()));
        // With nothing to fetch, the listener gets over() at once, so callers still get a finish
        // signal for an empty list.
        if (mBeans == null||mBeans.size()==0){
           listener.over();//没有数据返回
         }else{
            for (int i = 0; i < mBeans.size(); i++) {
                LogUtils.e("H5Cache_down","download: 开始循环");
                DownLoadThread downLoadThread = new DownLoadThread(mBeans.get(i));
                // Each bean gets its own job on the shared pool; the thread is recorded so pause()
                // can reach its flag.
                sExe.execute(downLoadThread);
                downLoadThread.isDownLoading = true;
                isDownLoading = true;
                mDownLoadThreads.add(downLoadThread);
            }
        }
    }

    /**
     * Unpacks a zip already saved at root/CRASH/name.zip, such as one left by an HTTP download,
     * without fetching it again; nothing happens if the bean is null, the path leaves the cache
     * folder or the file is absent.
     */
    public void unZipFile(H5FileCacheBean bean) {
        if (bean==null){//bean可能为null
            return;
        }
        String path=getRootPath(AppHtmlUtils.getContext()) + File.separator + H5CacheConstans.CRASH;
        String zipPath =path + File.separator + bean.name + ".zip";
        // Rejects names that resolve outside the folder; for example, a name of "../x"
        // canonicalises to root/x.zip, which is not under root/CRASH.
        if (!isInsideDir(path, zipPath)) {
            Log.e("H5Cache", "zip路径不在缓存目录内: " + bean.name);
            return;
        }
        boolean exit= FileUtils.isFileExit(zipPath);
        LogUtils.e("H5Cache","直接解压上一次的--zip文件是否存在："+exit);
        if (exit){
            //走解压步骤
            Map<File, H5FileCacheBean> fileBeanMap = new HashMap<>();
            File fileTem = new File(zipPath);
            // zipHandleThread takes a file-to-bean map, so the single zip is wrapped in a
            // one-entry map.
            fileBeanMap.put(fileTem, bean);
            //解压文件(转移)
            zipHandleThread(AppHtmlUtils.getContext(), fileBeanMap);
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Only clears the flags on the task and on each started thread; no call is made here to
        // stop a running download.
        for (DownLoadThread thread : mDownLoadThreads) {
            thread.isDownLoading = false;
            isDownLoading = false;
        }
    }
    /**
     * Job for one bean; it is passed to sExe.execute, so run() executes on a pool thread and
     * Thread.start is never called on it.
     */
    public class DownLoadThread extends Thread {
        //线程序号
        public int index;
        private H5FileCacheBean mThreadBean;
        private boolean isDownLoading;

        public DownLoadThread(H5FileCacheBean threadBean) {
            mThreadBean = threadBean;
        }

        @Override
        public void run() {
            //下载热更新包，下载
            LogUtils.e("H5Cache_down", "run: start down----(mThreadBean ==null)="+(mThreadBean ==null));
            // A null bean ends the job silently and is counted neither as an unzip nor as a
            // download failure.
            if (mThreadBean == null) return;
            LogUtils.e("H5Cache_down", "run: start down----");
            getZipFromNet(mContext, H5CacheConstans.CRASH, mThreadBean);

        }

    }


    /**
     *
     * @param context
     * @param crashPath 文件夹名称
     * @param bean 文件
     */
    private void getZipFromNet(Context context, String crashPath, H5FileCacheBean bean) {
        try {
            String urlPath = bean.zip_url;//下载地址name
            String zipName = bean.name;//文件名称
            Log.e("H5Cache_down", "urlPath--->" + urlPath + " zipName：" + zipName);
            // The target folder is root/CRASH, and the zip itself becomes root/CRASH/name.zip.
            String absolutePath = getRootPath(context) + File.separator + crashPath + "";
            if (!isInsideDir(absolutePath, absolutePath + File.separator + zipName + ".zip")) {
                Log.e("H5Cache_down", "zip路径不在缓存目录内: " + zipName);
                countDownFailure(bean);
                return;
            }
            //创建文件
            FileUtils.createOrExistsDir(absolutePath);
            // The source is chosen by substring: any zip_url containing "http" goes to the
            // network, even if it also contains android_asset; a null zip_url throws here and is
            // logged and counted as a failed download by the catch below.
            if (urlPath.contains("http")) {
                startDownloadZip(context, urlPath, absolutePath, zipName, bean);
            }  else if (urlPath.contains("android_asset")) {
                // Asset URLs carry the asset path after an '&': for "x&h5/a.zip" the split gives
                // ["x", "h5/a.zip"] and h5/a.zip is opened from assets; without an '&', nothing is
                // copied and the bean counts as a failed download.
                String[] urlSplit = urlPath.split("&");
                if (urlSplit.length > 1) {
                    Log.e("H5Cache_down", "urlSplit[1]--->" + urlSplit[1]);
                    copyAssetsFile2Phone(context, urlSplit[1], absolutePath, zipName, bean);
                } else {
                    countDownFailure(bean);
                }
            } else {
                countDownFailure(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("H5Cache_down", "h5热更新异常-7(下载失败): " + e.toString());
            countDownFailure(bean);
        }
    }

    /**
     * Downloads urlPath into absolutePath/zipName.zip through DownloadManager; every outcome
     * arrives through the callbacks below, which update the bean state and the failure counter.
     */
    private void startDownloadZip(Context context, String urlPath, String absolutePath, String zipName, H5FileCacheBean bean) {
        LogUtils.e("H5Cache_down", "run: start http down----");
        DownloadManager downloadManager = new DownloadManager();
        downloadManager.setProgressListener(new DownloadManager.ProgressListener() {
            @Override
            public void downloadStart(DownloadManager.DownloadInfo info) {
                Log.e("H5Cache_down", "downloadStart--");
            }

            @Override
            public void downloadChanged(int progress, DownloadManager.DownloadInfo info) {
                LogUtils.e("H5Cache_down", "file下载进度--" +progress);
            }

            @Override
            public void downloadCompleted(String fileAbsolutePath, DownloadManager.DownloadInfo info) {
                LogUtils.e("H5Cache_down", "onResponse: fileAbsolutePath=" + fileAbsolutePath);
                if (!TextUtils.isEmpty(fileAbsolutePath)){
                    //检验md5文件唯一性
                    String getMD5Checksum = MD5Utils.getMD5Checksum(fileAbsolutePath);
                    LogUtils.e("H5Cache_down", "onResponse: 文件md5:" + getMD5Checksum + "--bean.md5:" + bean.md5);
                    if (TextUtils.equals(getMD5Checksum, bean.md5)) {
                        if (listener != null) {
                            // On a match the bean is locked and marked downloaded ("1"), then
                            // unzipped like a copied asset, which counts it towards over().
                            bean.lock=true;
                            bean.download_state="1";//下载成功
                            listener.lock(bean);
                        }
                        Map<File, H5FileCacheBean> fileBeanMap = new HashMap<>();
                        fileBeanMap.put(new File(fileAbsolutePath), bean);
                        zipHandleThread(context, fileBeanMap);
                    } else {
                        Log.e("H5Cache_down", "h5热更新异常-6(md5校验失败)");
                        // A mismatched file is deleted and counted as a failed download.
                        FileUtils.deleteSelfFiles(fileAbsolutePath);
                        downloadErro(new IOException("md5"), info);
                    }
                }else{
                    Log.e("H5Cache_down", "h5热更新异常-6(下载路径异常)");
                    FileUtils.deleteSelfFiles(fileAbsolutePath);
                    downloadErro(new IOException("path"), info);
                }
            }
            @Override
            public void downloadErro(Throwable e, DownloadManager.DownloadInfo info) {
                Log.e("H5Cache_down", "h5热更新异常-5(下载失败): " + e.toString());
                countDownFailure(bean);
            }
        });
        downloadManager.start(urlPath, absolutePath + File.separator, zipName + ".zip");
    }

    /**
     * 线程池解压热更新文件
     *
     * @param context
     * @param map
     */
    private void zipHandleThread(final Context context, final Map<File, H5FileCacheBean> map) {
        Log.e("H5Cache_down", "zipHandleThread map--" + new Gson().toJson(map));
        // Each map entry becomes one job on executorService; the map and key are final because the
        // anonymous job reads them after this method returns.
        for (final File fileKey : map.keySet()) {
            //Executors.newFixedThreadPool：定长线程池，可控制线程最大并发数，超出的线程就等待
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final H5FileCacheBean bean = map.get(fileKey);
                        if (bean == null) {
                            return;
                        }
                        Log.e("H5Cache_down", "index2 =   thread count = " + Thread.activeCount());
                        //同步同步代码块、锁，防止多线程多同时进入访问同一个资源导致数据混乱
                        synchronized (ZipDownLoadHelper.class) {
                            //按bean名称解压到独立目录
                            String masterRoot = fileKey.getParentFile().getParentFile().getPath();
                            // The zip sits at root/CRASH/name.zip, so two getParentFile() steps
                            // give root, and the output folder is root/name, beside the CRASH
                            // folder rather than inside it.
                            String masterPath = masterRoot+File.separator+ bean.name;
                            Log.e("H5Cache_down", "masterPath: " + masterPath + "--->"+fileKey.getPath());
                            boolean masterInside = isInsideDir(masterRoot, masterPath);
                            // Short-circuits: if masterPath leaves root, the unzip is skipped and
                            // handled as a failure.
                            boolean unZipState =  masterInside && ZipUtils.UnZipFolder(fileKey.getPath(), masterPath);
                            sucessTime = sucessTime + 1;
                            if (!unZipState) {
                                Log.e("H5Cache_down", "解压失败");
                                //解压失败
                                H5FileCacheBean failBean=map.get(fileKey);
                                if (listener!=null&&failBean!=null) {
                                    // On failure the lock is cleared and unpack_state set to "2"
                                    // before the listener is told.
                                    failBean.unpack_state="2";//解压失败
                                    failBean.lock=false;
                                    listener.downLoadStats(failBean,H5CacheConstans.STATES_UNZIPFAILURE);
                                }
                                //删除解压残留的目录
                                if (masterInside) {
                                    // Removes a half-extracted folder, but only when it lies under
                                    // root, so a failed path check never deletes anything outside
                                    // it.
                                    FileUtils.deleteSelfFiles(masterPath);
                                }
                            } else {
                                Log.e("H5Cache_down", "解压成功");
                                //解压成功，删除zip文件
                                fileKey.delete();
                                // The zip is deleted once extracted, so unZipFile will not unpack
                                // it again; unlock() is sent with lock already cleared.
                                H5FileCacheBean doneBean=map.get(fileKey);
                                if (listener!=null&&doneBean!=null) {
                                    doneBean.lock=false;//解锁请求回调
                                    listener.unlock(doneBean);
                                }
                            }
                            // Finish rule: with 4 beans, 3 unzip attempts and 1 download error
                            // give 3+1 == 4, so over() fires once and both counters go back to 0.
                            if ((sucessTime+downFailureTime) == mBeans.size()) {
                                LogUtils.e("H5Cache_down", "run: sucessTime="+sucessTime+",downFailureTime="+downFailureTime);
                                if (listener!=null) {
                                    listener.over();
                                }
                                sucessTime=0;
                                downFailureTime=0;
                            }
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("H5Cache_down", "h5热更新异常-9(解压文件失败): " + e.toString());
                    }
                }
            });
        }
    }


    /**
     * Copies an asset zip to path/templateId.zip in 1 KB chunks, locks the bean, then queues it
     * for unzipping; an exception, such as a missing asset, is logged and counted as a failed
     * download, and the bean is neither locked nor unzipped.
     */
    private void copyAssetsFile2Phone(Context context, String assets_path, String path, String templateId, H5FileCacheBean bean) {
        try {
            String str_out_path = path + File.separator + templateId + ".zip";
            Log.e("lhp", "copyAssetsFile2Phone 路径--" + str_out_path);
            File file = new File(str_out_path);
            if (!file.exists()) {//如果文件不存在删除
                file.delete();
            }
            // FileOutputStream truncates any existing file, so an older zip at this path is
            // overwritten.
            try (InputStream is = context.getAssets().open(assets_path);
                 FileOutputStream fos = new FileOutputStream(str_out_path)) {
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            }
            Thread.sleep(100);
            //回调加锁
            if (listener != null) {
                bean.lock=true;//加锁防止重复进入
                listener.lock(bean);
            }
            //文件融合bean（key：文件地址,value:cacheBean）
            Map<File, H5FileCacheBean> fileBeanMap = new HashMap<>();
            File fileTem = new File(str_out_path);
            fileBeanMap.put(fileTem, bean);
            //解压文件(转移)
            zipHandleThread((context.getApplicationContext()), fileBeanMap);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("H5Cache_down", "h5热更新异常-8(复制文件失败): " + e.toString());
            countDownFailure(bean);
        }
    }

    /**
     * Counts a failed package under the unzip jobs' lock; the batch ends when the failures and the
     * unzips already counted make up all the beans, so a failure that comes after the last unzip
     * still ends it.
     */
    private void countDownFailure(H5FileCacheBean bean) {
        synchronized (ZipDownLoadHelper.class) {
            downFailureTime = downFailureTime + 1;
            if (listener != null && bean != null) {
                bean.download_state = "2";//标记下载失败
                listener.downLoadStats(bean, H5CacheConstans.STATES_DOWNFAIL);
            }
            //全部下载结束时结束
            if ((sucessTime + downFailureTime) == mBeans.size()) {
                if (listener != null) {
                    listener.over();
                }
                sucessTime = 0;
                downFailureTime = 0;
            }
        }
    }

    /**
     * Every cache path in this class starts from the folder returned by
     * H5CacheConstans.getWebviewPath.
     */
    public static String getRootPath(Context context) {
        return H5CacheConstans.getWebviewPath(context);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and adds a separator so
     * /data/cache does not match /data/cache2/x; the base directory itself and any IOException
     * both give false.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
