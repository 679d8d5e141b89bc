/*
 * Copies a folder of the app's assets, with its sub-folders, to a folder on storage. The copy
 * runs on a background thread; when it ends, the callback set with setFileOperateCallback (which
 * may be set after copyAssetsToSD returns) is told on the main thread whether it succeeded.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonAssertUtils {
    private static CommonAssertUtils instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    private CommonAssertUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CommonAssertUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CommonAssertUtils(context);
        }
        return instance;
    }

    public CommonAssertUtils copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(() -> {
            String error = null;
            try {
                copyAssets(srcPath, sdPath);
            } catch (IOException e) {
                error = e.getMessage();
            }
            final String result = error;
            handler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(result);
                }
            });
        }).start();
        return this;
    }

    /**
     * An asset path that lists no children is a file and is copied; otherwise each child is copied
     * into the same-named folder.
     */
    private void copyAssets(String src, String dest) throws IOException {
        String[] children = context.getAssets().list(src);
        if (children != null && children.length > 0) {
            new File(dest).mkdirs();
            for (String child : children) {
                copyAssets(src + "/" + child, new File(dest, child).getPath());
            }
            return;
        }
        try (InputStream in = context.getAssets().open(src);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
