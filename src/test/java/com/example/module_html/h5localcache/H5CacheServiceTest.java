/*
 * Runs H5CacheService's first-run unpack on a Robolectric application and waits until the unpack
 * is flagged done. It then checks the unpacked whiteboard page, that the temporary zip is gone,
 * and the package record that was stored.
 */
package com.example.module_html.h5localcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.example.module_html.h5localcache.model.H5FileCacheBean;
import com.example.module_html.h5localcache.utils.NOsqlUtils;
import com.example.module_html.h5localcache.utils.SPUtils;
import com.nj.baijiayun.basic.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * On the first run the service copies the zip that res/raw/manifest_release names out of the
 * assets, unpacks it where the live room looks for the whiteboard page and records it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5CacheServiceTest {

    @Test
    public void firstRunUnpacksTheShippedZip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        H5CacheService service = Robolectric.buildService(H5CacheService.class).create().get();

        // Called directly rather than through startService, so the intent is handled on the test
        // thread; the loop below still waits, because the flag may be set later.
        service.onHandleIntent(new Intent(app, H5CacheService.class));

        long end = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms for up to 10 s.
        while (!SPUtils.isUnpackRes() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(SPUtils.isUnpackRes());
        File index = new File(H5CacheConstans.getWebviewIndexPath(app));
        String page = new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
        // The two markers show that the unpacked index is the whiteboard page with its handlers.
        assertTrue(page.contains("AndroidWebView.whiteboardHandler"));
        assertTrue(page.contains("onLiveSeiDataListener"));
        // The archive copied into crash is expected to be deleted once unpacked.
        assertFalse(new File(ZipDownLoadTask.getRootPath(app), "crash/whiteboard.zip").exists());
        H5FileCacheBean record = NOsqlUtils.getLocalWebUpdateConfig().list.get(0);
        assertEquals("whiteboard", record.name);
        // The recorded md5 is compared as a literal, and the package is expected to be unlocked
        // after the unpack.
        assertEquals("3bcfb221343f2277ddf1b600454f5d9d", record.md5);
        assertFalse(record.lock);
    }
}
