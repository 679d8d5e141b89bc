/*
 * Lazily creates one shared instance with double-checked locking; the class object itself is also
 * the lock that ZipDownLoadTask holds while unzipping.
 */
package com.example.module_html.h5localcache;

public class ZipDownLoadHelper {
    private static ZipDownLoadHelper mSingleton;

    private ZipDownLoadHelper() {
        //不用初始化
    }

    public static ZipDownLoadHelper getInstance() {
        if (mSingleton == null) {
            synchronized (ZipDownLoadHelper.class) {
                if (mSingleton == null) {
                    mSingleton = new ZipDownLoadHelper();
                }
            }
        }
        return mSingleton;
    }
}
