/*
 * Runs DownloadManager against a local JDK HttpServer that serves a fixed 100,000-byte body at
 * /h5.zip. Each test waits on a Recorder listener until it gets the completed or the error
 * callback. One test checks that the file lands at dir plus name with identical bytes and strictly
 * rising progress ending at 100. The other requests a path with no handler and expects an error
 * and no file. Each test binds a fresh server and stops it afterwards.
 */
package com.soldato.network_module.http.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownloadManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Filled with (byte) i, a pattern that wraps every 256 bytes, so a dropped or reordered chunk
     * shows up in the byte comparison.
     */
    private final byte[] zip = new byte[100_000];

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < zip.length; i++) {
            zip[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port; url() reads the bound port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/h5.zip", exchange -> {
            // Sends a Content-Length equal to the body size before writing the body.
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Callbacks may come from other threads, so the scalar fields are volatile and progress is a
     * CopyOnWriteArrayList. Completion and error both count down the same latch, so a test wakes
     * on whichever ends the download.
     */
    private static class Recorder implements DownloadManager.ProgressListener {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile boolean started;
        volatile String path;
        volatile Throwable error;

        public void downloadStart(DownloadManager.DownloadInfo info) {
            started = true;
        }

        public void downloadChanged(int p, DownloadManager.DownloadInfo info) {
            progress.add(p);
        }

        public void downloadCompleted(String fileAbsolutePath, DownloadManager.DownloadInfo info) {
            path = fileAbsolutePath;
            done.countDown();
        }

        public void downloadErro(Throwable e, DownloadManager.DownloadInfo info) {
            error = e;
            done.countDown();
        }
    }

    @Test
    public void downloadsIntoDirWithProgress() throws Exception {
        Recorder recorder = new Recorder();
        DownloadManager manager = new DownloadManager();
        manager.setProgressListener(recorder);
        // dir ends with a separator and its h5 subfolder does not exist yet, so the expected path
        // dir + "course.zip" also requires the manager to create the folder.
        String dir = folder.getRoot() + File.separator + "h5" + File.separator;
        manager.start(url("/h5.zip"), dir, "course.zip");

        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        assertTrue(recorder.started);
        assertEquals(null, recorder.error);
        assertEquals(dir + "course.zip", recorder.path);
        assertArrayEquals(zip, Files.readAllBytes(new File(recorder.path).toPath()));
        // The last progress value must be 100, and each value must be strictly greater than the
        // one before it, so a repeated percentage fails the test.
        assertEquals(Integer.valueOf(100), recorder.progress.get(recorder.progress.size() - 1));
        for (int i = 1; i < recorder.progress.size(); i++) {
            assertTrue(recorder.progress.get(i) > recorder.progress.get(i - 1));
        }
    }

    @Test
    public void missingFileReportsErrorAndLeavesNoFile() throws Exception {
        Recorder recorder = new Recorder();
        DownloadManager manager = new DownloadManager();
        manager.setProgressListener(recorder);
        String dir = folder.getRoot() + File.separator;
        // No context is registered for /gone.zip, so the JDK server answers 404.
        manager.start(url("/gone.zip"), dir, "gone.zip");

        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        assertNotNull(recorder.error);
        assertEquals(null, recorder.path);
        // A failed download must leave no file, not even an empty or partial one, under the target
        // name.
        assertTrue(!new File(dir, "gone.zip").exists());
    }
}
