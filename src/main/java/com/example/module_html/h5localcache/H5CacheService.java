/*
 * Runs the H5 cache refresh off the main thread, because IntentService calls onHandleIntent on its
 * worker thread. Stored records are loaded into the manager first and the update starts second.
 * That order is needed because start compares incoming entries against the in-memory map that the
 * load fills.
 */
package com.example.module_html.h5localcache;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

public class H5CacheService extends IntentService {
    public H5CacheService(String name) {
        super(name);

    }

    public H5CacheService() {
        super("h5cacheservice");

    }




    @Override
    protected void onHandleIntent(Intent intent) {

        //读取本地缓存记录到内存，再开始更新资源
        H5LocalCacheManager.getInstance().readLocalDataToMem( );
        H5LocalCacheManager.getInstance().start( );
    }

    public void onCreate() {
        super.onCreate();

    }


    /**
     * 判断是否有某权限
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean hasPermission(Context context, String permission) {
        int permissionCode = context.checkCallingOrSelfPermission(permission);
        if (permissionCode == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }
}
