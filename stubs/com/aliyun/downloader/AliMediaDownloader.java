/*
 * Stand-in for the Aliyun VOD downloader (com.aliyun.downloader.AliMediaDownloader), which no
 * registry serves. prepare reads the video id's media at the stand-in VOD service (MediaLocator)
 * and reports its tracks "LD", "SD" and "HD"; start copies the media into
 * <save dir>/<vid>_<track index>.<format> on a worker thread, reporting the percentage as it grows
 * up to 100, then completion with the file's path. stop ends the copy and drops the part written;
 * release also drops the callbacks not yet delivered. Callbacks run on the main looper.
 */
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.MediaLocator;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliMediaDownloader {

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        /**
         * This stub never reports processing progress: completion follows straight after the copy
         * reaches 100.
         */
        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String saveDir;
    private VidSts source;
    private MediaInfo mediaInfo;
    private TrackInfo track;
    private volatile String filePath = "";
    private volatile boolean stopped;
    private volatile boolean released;
    private OnPreparedListener onPreparedListener;
    private OnProgressListener onProgressListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;

    AliMediaDownloader() {
    }

    static File fileFor(String saveDir, String vid, String format, int index) {
        return new File(saveDir, vid + "_" + index + "." + format);
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void prepare(VidSts vidSts) {
        source = vidSts;
        // The library asks the VOD service for the media's real tracks; this stub reads only the
        // length and builds its three fixed tracks from it.
        final String address = MediaLocator.vodAddress(vidSts.getVid());
        new Thread(() -> {
            try {
                long length = MediaLocator.length(address);
                post(() -> {
                    mediaInfo = MediaLocator.mediaInfo(length);
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(mediaInfo);
                    }
                });
            } catch (IOException e) {
                error(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, e);
            }
        }, "AliMediaDownloader-prepare").start();
    }

    public void selectItem(int index) {
        if (mediaInfo != null) {
            for (TrackInfo t : mediaInfo.getTrackInfos()) {
                if (t.getIndex() == index) {
                    track = t;
                }
            }
        }
    }

    /**
     * Only the video id is read from the source here; the STS credentials, which the library uses
     * to fetch the media, are ignored.
     */
    public void updateSource(VidSts vidSts) {
        source = vidSts;
    }

    public void start() {
        if (track == null && mediaInfo != null) {
            track = mediaInfo.getTrackInfos().get(0);
        }
        if (track == null || source == null) {
            return;
        }
        stopped = false;
        final String address = MediaLocator.vodAddress(source.getVid());
        final File out = fileFor(saveDir, source.getVid(), track.getVodFormat(), track.getIndex());
        final long size = track.getVodFileSize();
        new Thread(() -> copy(address, out, size), "AliMediaDownloader").start();
    }

    private void copy(String address, File out, long size) {
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            error(ErrorCode.DOWNLOAD_ERROR_NO_SPACE, new IOException("cannot make " + dir));
            return;
        }
        if (dir != null && dir.getUsableSpace() < size) {
            error(ErrorCode.DOWNLOAD_ERROR_NO_SPACE, new IOException("no space for " + size + " bytes"));
            return;
        }
        long written = 0;
        int reported = -1;
        try (InputStream in = MediaLocator.open(address); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[4096];
            for (int n; !stopped && (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
                written += n;
                int percent = size > 0 ? (int) Math.min(100, written * 100 / size) : 0;
                if (percent != reported && percent < 100) {
                    reported = percent;
                    progress(percent);
                }
            }
        } catch (IOException e) {
            out.delete();
            error(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, e);
            return;
        }
        if (stopped) {
            out.delete();
            return;
        }
        progress(100);
        filePath = out.getAbsolutePath();
        post(() -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
    }

    private void progress(int percent) {
        post(() -> {
            if (onProgressListener != null) {
                onProgressListener.onDownloadingProgress(percent);
            }
        });
    }

    private void error(ErrorCode code, IOException e) {
        post(() -> {
            if (onErrorListener != null) {
                onErrorListener.onError(new ErrorInfo(code, e.getMessage(), source == null ? null : source.getVid()));
            }
        });
    }

    private void post(Runnable callback) {
        handler.post(() -> {
            if (!released) {
                callback.run();
            }
        });
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        stopped = true;
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public String getFilePath() {
        return filePath;
    }
}
