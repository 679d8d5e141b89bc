/*
 * Downloads one file (the new APK) over HTTP into a folder, reporting the percentage done and, at
 * the end, the file's path to the listener on the main thread. A failed download is logged and
 * the file removed.
 */
package com.nj.baijiayun.module_public.helper.update;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressListener progressListener;

    public interface ProgressListener {
        void progressChanged(int progress);

        void progressCompleted(String fileAbsolutePath);
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void start(String url, String dir, String name) {
        ProgressListener listener = progressListener;
        new Thread(() -> {
            File file = new File(dir, name);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                file.getParentFile().mkdirs();
                long total = body.contentLength();
                long done = 0;
                int shown = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != shown) {
                            shown = progress;
                            mainHandler.post(() -> listener.progressChanged(progress));
                        }
                    }
                }
                mainHandler.post(() -> listener.progressCompleted(file.getAbsolutePath()));
            } catch (IOException e) {
                Log.e("DownloadManager", "download failed: " + url, e);
                file.delete();
            }
        }).start();
    }
}
