/*
 * Downloads one file with OkHttp into dir + fileName on OkHttp's own thread and reports the start,
 * each change of the percentage, the finished file's path, or the error to its ProgressListener.
 */
package com.soldato.network_module.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One instance can run several downloads at once; they all share the listener, which each callback
 * reads only when it fires, so setting another listener also redirects downloads already running.
 */
public class DownloadManager {

    /**
     * A single client is shared by every instance, so all downloads use the same connection pool
     * and dispatcher threads. The callbacks after downloadStart run on those threads, not the
     * caller's.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * The target path is plain concatenation, so dir needs its trailing separator: dir "/data/d"
     * with fileName "a.pdf" gives "/data/da.pdf". downloadStart fires on the caller's thread
     * before the URL is even parsed.
     */
    public void start(String url, String dir, String fileName) {
        final DownloadInfo info = new DownloadInfo(url, dir + fileName);
        if (progressListener != null) {
            progressListener.downloadStart(info);
        }
        Request request;
        try {
            // OkHttp rejects a malformed or non-HTTP URL here with IllegalArgumentException. That
            // error is reported on the caller's thread and nothing is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            if (progressListener != null) {
                progressListener.downloadErro(e, info);
            }
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (progressListener != null) {
                    progressListener.downloadErro(e, info);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any IOException from the status check, the directory, the read or the write
                    // lands in the catch below. The file at the path is then deleted, so no partly
                    // written file is left, and the result of the delete is ignored.
                    save(response, info);
                } catch (IOException e) {
                    new File(info.path).delete();
                    if (progressListener != null) {
                        progressListener.downloadErro(e, info);
                    }
                    return;
                } finally {
                    // This runs on both the error return and normal completion, so the body is
                    // released before downloadCompleted is called.
                    response.close();
                }
                if (progressListener != null) {
                    progressListener.downloadCompleted(info.path, info);
                }
            }
        });
    }

    private void save(Response response, DownloadInfo info) throws IOException {
        // A non-2xx status fails the download with the code and URL in the message, before any
        // file is opened.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + info.url);
        }
        File file = new File(info.path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't create " + parent);
        }
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length. Then total > 0 never holds, and the
        // listener gets only start and completed, with no percentages.
        long total = body.contentLength();
        long done = 0;
        // Starting at -1 makes the first computed percentage, even 0, get reported.
        int reported = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Long arithmetic keeps done * 100 from overflowing on large files. For
                    // example, 8192 bytes of 20000 gives 819200 / 20000 = 40.
                    int progress = (int) (done * 100 / total);
                    // Only a change of the whole percentage is reported, so a file of any size
                    // yields at most about a hundred calls.
                    if (progress != reported && progressListener != null) {
                        reported = progress;
                        progressListener.downloadChanged(progress, info);
                    }
                }
            }
        }
    }

    /**
     * Every callback carries the same DownloadInfo, so one listener can tell apart downloads that
     * run at the same time.
     */
    public interface ProgressListener {
        void downloadStart(DownloadInfo info);

        void downloadChanged(int progress, DownloadInfo info);

        void downloadCompleted(String fileAbsolutePath, DownloadInfo info);

        void downloadErro(Throwable e, DownloadInfo info);
    }

    public static class DownloadInfo {
        public final String url;
        public final String path;

        DownloadInfo(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }
}
