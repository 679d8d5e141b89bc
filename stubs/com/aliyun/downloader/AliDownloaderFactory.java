/*
 * Stand-in for the Aliyun downloader factory (com.aliyun.downloader.AliDownloaderFactory): makes a
 * stand-in AliMediaDownloader, and deletes a file that one wrote (0 when it is gone, -1 when it
 * stays).
 */
package com.aliyun.downloader;

import android.content.Context;

import java.io.File;

public class AliDownloaderFactory {

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }

    public static int deleteFile(String saveDir, String vid, String format, int index) {
        File file = AliMediaDownloader.fileFor(saveDir, vid, format, index);
        if (file.exists() && !file.delete()) {
            return -1;
        }
        new File(saveDir).delete();
        return 0;
    }
}
