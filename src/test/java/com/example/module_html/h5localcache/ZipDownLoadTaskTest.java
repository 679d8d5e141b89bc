/*
 * Runs ZipDownLoadTask over a package list with a recording listener, then checks the files on
 * disk, the listener calls and each bean's download_state. The first test serves one in-memory zip
 * from a local HTTP server for any path. The second gives a package whose archive url points into
 * the assets, where no such archive exists. The end of the batch is caught by a latch counted down
 * in over(), so the test waits on it without assuming which thread ends the batch.
 */
package com.example.module_html.h5localcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.module_html.h5localcache.model.H5FileCacheBean;
import com.example.module_html.h5localcache.utils.MD5Utils;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packages named by the server's update config come over HTTP: one whose md5 matches is unpacked,
 * one whose md5 doesn't is dropped, and the batch ends once both are counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipDownLoadTaskTest {

    @Test
    public void downloadedPackagesAreCheckedUnpackedAndCounted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        // An archive with the single entry index.html.
        byte[] zip = zip("index.html", "<html>v2</html>");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.start();
        File crash = new File(ZipDownLoadTask.getRootPath(app), "crash");
        crash.mkdirs();
        // The same bytes are written to crash/check.zip so that MD5Utils can compute good's
        // checksum from a file. good's md5 therefore matches what is served, and bad's "0000" does
        // not.
        Files.write(new File(crash, "check.zip").toPath(), zip);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        H5FileCacheBean good = bean("good", MD5Utils.getMD5Checksum(new File(crash, "check.zip").getPath()), url + "good.zip");
        H5FileCacheBean bad = bean("bad", "0000", url + "bad.zip");
        // A CopyOnWriteArrayList, because calls may be added on other threads while the test reads
        // the list.
        List<String> calls = new CopyOnWriteArrayList<>();
        CountDownLatch over = new CountDownLatch(1);
        try {
            new ZipDownLoadTask(app, Arrays.asList(good, bad), recorder(calls, over)).download();
            assertTrue(over.await(10, TimeUnit.SECONDS));
        } finally {
            // Stopped in finally so that a timed-out wait still releases the port.
            server.stop(0);
        }
        File page = new File(ZipDownLoadTask.getRootPath(app), "good/index.html");
        assertEquals("<html>v2</html>", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        // Neither downloaded archive is left in crash, and the bad package never gets a folder.
        assertFalse(new File(crash, "good.zip").exists());
        assertFalse(new File(crash, "bad.zip").exists());
        assertFalse(new File(ZipDownLoadTask.getRootPath(app), "bad").exists());
        // containsAll ignores the order across packages; only "over" is required to be last.
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("lock good", "unlock good", "state bad 2")));
        assertEquals("over", calls.get(calls.size() - 1));
        // "1" for the unpacked package and "2" for the dropped one, matching the state 2 passed to
        // downLoadStats.
        assertEquals("1", good.download_state);
        assertEquals("2", bad.download_state);
    }

    @Test
    public void aPackageWhoseArchiveIsNotShippedStillEndsTheBatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        // An "android_asset&" url names an archive in the assets; missing.zip is not there, so the
        // package is expected to fail with state 2 while the batch still ends.
        H5FileCacheBean missing = bean("missing", "0000", "android_asset&webview/release/missing.zip");
        List<String> calls = new CopyOnWriteArrayList<>();
        CountDownLatch over = new CountDownLatch(1);
        new ZipDownLoadTask(app, Arrays.asList(missing), recorder(calls, over)).download();
        assertTrue(calls.toString(), over.await(10, TimeUnit.SECONDS));
        // Exactly these two calls in this order: no lock or unlock happens for a package that is
        // never unpacked.
        assertEquals(Arrays.asList("state missing 2", "over"), calls);
        assertEquals("2", missing.download_state);
    }

    /**
     * A listener that records each call in calls and counts over down when the batch ends.
     */
    private static ZiphandeListener recorder(List<String> calls, CountDownLatch over) {
        return new ZiphandeListener() {
            // Records nothing; the tests check success through the files and the states instead.
            public void sucess(H5FileCacheBean bean) {
            }

            public void lock(H5FileCacheBean bean) {
                calls.add("lock " + bean.name);
            }

            public void unlock(H5FileCacheBean bean) {
                calls.add("unlock " + bean.name);
            }

            public void over() {
                calls.add("over");
                over.countDown();
            }

            public void downLoadStats(H5FileCacheBean bean, int state) {
                calls.add("state " + bean.name + " " + state);
            }
        };
    }

    private static H5FileCacheBean bean(String name, String md5, String url) {
        H5FileCacheBean bean = new H5FileCacheBean();
        bean.name = name;
        bean.md5 = md5;
        bean.zip_url = url;
        return bean;
    }

    private static byte[] zip(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream finishes the entry and writes the zip's central directory before
        // toByteArray is called.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
