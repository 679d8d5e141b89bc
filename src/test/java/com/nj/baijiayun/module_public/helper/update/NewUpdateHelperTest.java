/*
 * Drives the update check against the local test server. The served version record is set to a
 * higher version code with a downloadable APK, NewUpdateHelper is asked for version info, and the
 * resulting dialog is read from ShadowDialog. A second optional check must show no new dialog. A
 * forced check must show a new dialog without its cancel button. Tapping update must end in a view
 * intent for an APK shared through the app's file provider. The check helper and the test share
 * the server's version section, so each property added changes what the next check sees.
 */
package com.nj.baijiayun.module_public.helper.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewUpdateHelperTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    /**
     * Remembers the latest dialog, starts a version check with the flag set to true, and waits for
     * a different dialog to become the latest. When no new prompt comes, the earlier dialog is
     * handed back, and the second assertion relies on that.
     */
    private Dialog check() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        NewUpdateHelper.getInstance().getVersionInfo(true);
        PublicPagesServer.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionPromptsOncePerDayUnlessForcedAndItsApkGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the download folder is kept from the first test of the run; this test's own stands now
        FilePathHelper.oldDataPath = app.getExternalCacheDir().getPath() + File.separator;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The app theme is set before setup runs onCreate, so views inflated afterwards take its
        // styles.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        JsonObject version = rule.server.state().section("version");
        // A 4096-byte file of zeros in the server's upload folder serves as the APK that the
        // update button fetches.
        Files.write(rule.server.state().uploadDir().resolve("classroom.apk"), new byte[4096]);
        // Version code 2 is what makes this build see an update.
        version.addProperty("version_code", 2);
        version.addProperty("apk_address", rule.base + "/uploads/classroom.apk");

        Dialog optional = check();
        assertNotNull(optional);
        // A visible cancel button marks the prompt as optional.
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_cancel).getVisibility());
        optional.dismiss();
        // Dismissing and checking again brings no new dialog, so the same one comes back.
        assertSame(optional, check());

        // The force flag is sent as the string "1". With it, a fresh dialog shows even though one
        // was already shown.
        version.addProperty("is_force_update", "1");
        Dialog forced = check();
        assertNotSame(optional, forced);
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());

        // Tapping update fetches the APK and then starts the installer. The wait lasts until an
        // activity start is recorded.
        forced.findViewById(R.id.tv_update).performClick();
        PublicPagesServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's authority is the package name plus ".fileprovider", so the file reaches
        // the installer through a FileProvider URI.
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
    }
}
