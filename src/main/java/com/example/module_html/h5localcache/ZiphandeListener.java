/*
 * Callbacks through which a zip download task reports each bean's lock, unlock and failure states
 * and signals overall completion.
 */
package com.example.module_html.h5localcache;

import com.example.module_html.h5localcache.model.H5FileCacheBean;

public interface ZiphandeListener {
    //成功
    void sucess(H5FileCacheBean bean);
    //加锁
    void lock(H5FileCacheBean bean);
    //解锁
    void unlock(H5FileCacheBean bean);
    //完成
    void over();
    //状态回调
    void downLoadStats(H5FileCacheBean bean, int state);

}
