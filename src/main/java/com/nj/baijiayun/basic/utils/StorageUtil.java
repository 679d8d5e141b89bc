/*
 * Reports the free space of the external storage in KB (callers multiply by 1024 for bytes).
 */
package com.nj.baijiayun.basic.utils;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

    public static long getAvailableExternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / 1024;
    }
}
