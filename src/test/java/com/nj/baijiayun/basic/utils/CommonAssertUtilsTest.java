/*
 * Calls copyAssetsToSD with an asset folder that this test expects to be missing and sets the
 * result callback only after that call has returned. Exactly one failure still reaches the
 * callback, which means the result is delivered later rather than during the call. The target file
 * is not created.
 */
package com.nj.baijiayun.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAssertUtilsTest {

    @Test
    public void missingAssetFolderIsReportedToTheCallbackSetAfterTheCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> results = new ArrayList<>();
        // The destination path ends with a separator.
        String dest = new File(app.getFilesDir(), "encrypt").getPath() + File.separator;
        CommonAssertUtils.getInstance(app).copyAssetsToSD("encrypt", dest)
                .setFileOperateCallback(new CommonAssertUtils.FileOperateCallback() {
                    @Override
                    public void onSuccess() {
                        results.add("success");
                    }

                    @Override
                    public void onFailed(String error) {
                        results.add("failed");
                    }
                });
        // Polls for up to 100 tries of 20 ms, about two seconds, and idles the main looper so a
        // result posted there can run.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        assertEquals("failed", results.get(0));
        assertTrue(!new File(dest, "encryptedApp.dat").exists());
    }
}
