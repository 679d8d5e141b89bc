/*
 * Shared constants and path helpers for the local H5 cache. The integer STATES_* codes are the
 * statuses the manager's listener compares against. The string download and unpack states use "0"
 * for initial, "1" for success and "2" for failure. The path helpers place the extracted site
 * under the app cache directory and build the prefixed path used for bundled archives.
 */
package com.example.module_html.h5localcache;

import android.content.Context;
import android.text.TextUtils;

import com.example.module_html.h5localcache.utils.LogUtils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;

/**
 * 描述：h5本地缓存相关的常量
 */

public class H5CacheConstans {
    public static final String TAG = "H5Cache";
    public static final String TAG_DOWN = "H5Cache_down";//下载
    public static int STATES_DOWNSUCCESS = 1;//下载成功
    public static int STATES_DOWNFAIL = 2;//下载失败
    public static int STATES_UNZIPSUCCESS = 3;//解压成功
    public static int STATES_UNZIPFAILURE = 4;//解压失败
    // 下载 解压状态
    //下载 失败
    public static final String download_state_failure = "2";
    //下载 成功
    public static final String download_state_success = "1";

    // 解压 失败
    public static final String unpack_state_failure = "2";
    //解压 成功
    public static final String unpack_state_success = "1";


    public static final String download_state_init = "0";
    public static final String unpack_state_init = "0";

    public static String MASTER = "master";
    public static String CRASH = "crash";



    /**
     * Returns false for null or empty text and for anything Gson's JsonParser rejects. Any other
     * well-formed JSON passes, even a bare number.
     */
    public static boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }


    public static String WEBVIEW_INDEX_PATH = "whiteboard/index.html";//首页的地址

    private static final String PATH_ASSET_PRE = "android_asset&";
    /**
     * Prefixes a relative name. For example, "webview/release/core.zip" becomes
     * "android_asset&webview/release/core.zip", which the manager stores as zip_url for bundled
     * archives.
     */
    public static String getLocalWebViewPath(String fileName) {
        return PATH_ASSET_PRE + fileName;
    }

    public static  String filewebview = "webview";
    public static String getWebviewPath(Context context) {
        // Only builds the path and does not create the directory; clearAllData creates it when it
        // is missing.
        String path = context.getCacheDir().getAbsolutePath() + File.separator + filewebview ;
        return path;
    }


    public static String getWebviewIndexPath(Context context){

        // For example, this gives <cacheDir>/webview/whiteboard/index.html, the file whose absence
        // makes the manager wipe all cache records.
        String path = getWebviewPath(context)+File.separator+WEBVIEW_INDEX_PATH;
        LogUtils.e(TAG,"path:"+path);

        return path;
    }


}
