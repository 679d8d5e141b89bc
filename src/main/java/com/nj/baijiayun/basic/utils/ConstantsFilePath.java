/*
 * Builds absolute paths for the app's storage folders and makes sure each folder exists before
 * returning it. Most folders sit under the external storage root, which is read once when the
 * class loads. The web image cache uses the app's internal cache dir, and the net cache uses the
 * external cache dir of a Context. Every getter goes through hidePic, which creates any missing
 * directories and, for the MEDIA and HONOR folders, also adds a marker file.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ConstantsFilePath {
    public static final String predex_encing = ".encing";
    public static final String predex_loaded = ".loaded";
    public static final String predex_loading = ".loading";
    /**
     * Read once in the static initializer, so later changes to the storage root are not picked up.
     */
    private static String basePath = Environment.getExternalStorageDirectory().getPath();
    public static String FolderPath = "/SHAONIAN/";//根目录下的文件夹
    public static String WebCachePath = "webcache_image/";//网络请求图片本地缓存路径
    private static String FolderPath_CACHE = "/SOLDATO/CACHE/";//根目录下的文件夹
    private static String FolderPath_MEDIA = "/SOLDATO/MEDIA/";//根目录下的文件夹
    private static String FolderPath_HONOR = "/SOLDATO/勋章/";//根目录下的文件夹
    private static String FolderPathNetCache = "/netCache/";
    private static String FolderPath_Shoot = "/SHAONIAN/SHOOT/";
    /**
     * Resolves to the standard DCIM/Camera folder under the storage root, wrapped in separators so
     * it can be appended directly.
     */
    private static String FolderPath_Photo = File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    private static String hideFileName = ".nomedia";

    public void clearPathFile(String path) {
    }

    public static String getFolderPath_Shoot() {
        String path = basePath + FolderPath_Shoot;
        hidePic(path, false);
        return path;
    }

    public static String getFolderPath_Photo() {
        String path = basePath + FolderPath_Photo;
        hidePic(path, false);
        return path;
    }

    public static String getWebImageCachePath(Context context) {
        // Lives in internal storage, so it needs no storage permission, unlike the basePath-based
        // folders.
        String path = context.getCacheDir().getAbsolutePath() + File.separator + WebCachePath;
        hidePic(path, false);
        return path;
    }

    public static String getFolderPath() {
        String path = basePath + FolderPath;
        hidePic(path, false);
        return path;
    }

    public static String getFolderPath_CACHE() {
        String path = basePath + FolderPath_CACHE;
        hidePic(path, false);
        return path;
    }

    public static String getFolderPath_MEDIA() {
        String path = basePath + FolderPath_MEDIA;
        // Passes true, so this folder also gets the marker file and is hidden from media scanning.
        hidePic(path, true);
        return path;
    }

    public static String getFolderPath_HONOR() {
        String path = basePath + FolderPath_HONOR;
        hidePic(path, true);
        return path;
    }

    /**
     * Returns null when there is no Context or the external cache dir is unavailable, so callers
     * must handle null.
     */
    public static String getFolderPathNetCache(Context context) {
        if (context == null)
            return null;
        File extarnalCacheDir = context.getExternalCacheDir();
        if (extarnalCacheDir == null)
            return null;
        String path = extarnalCacheDir.getAbsolutePath() + FolderPathNetCache;
        hidePic(path, false);
        return path;
    }

    // 创建目录；isShow 为 true 时额外写入 .nomedia，使媒体库不扫描该目录
    private static void hidePic(String path, boolean isShow) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        if (isShow) {
            // Works only because every folder constant ends in "/", e.g. basePath +
            // "/SOLDATO/MEDIA/" + ".nomedia" puts the marker inside the folder.
            File nomedia = new File(path + hideFileName);
            if (!nomedia.exists()) {
                try {
                    nomedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
