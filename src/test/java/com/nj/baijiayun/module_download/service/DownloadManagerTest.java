/*
 * Checks that the download queue lets a video lesson finish when the tasks put before it are
 * lessons with no video. Under Robolectric, with the DownloadCase rule, tasks go in through
 * DownloadManager.getInstance().put, and the outcome is read back from the rule's Realm rows and
 * from the file written to disk.
 */
package com.nj.baijiayun.module_download.service;

import static com.nj.baijiayun.module_public.PublicPagesServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nj.baijiayun.module_download.DownloadCase;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public DownloadCase app = new DownloadCase();

    /**
     * Builds a WAITING task row with the given vid, courseId and periodId, stamped with the
     * current time; every other constructor argument is fixed.
     */
    private static RealmHelper.RealmBeanHelper lesson(String vid, int courseId, int periodId) {
        return new RealmHelper.RealmBeanHelper(vid, 2, courseId, 0, periodId, "", "", "", 0, 0, 0,
                RealmHelper.WAITING, "", "", "", "", 1, 0, System.currentTimeMillis());
    }

    @Test
    public void tasksWhoseLessonHasNoVideoGiveTheirSlotsToTheNext() throws Exception {
        // Five of the user's lessons that hold no video (four audio lessons and a live one) take
        // all five slots; the sixth, a video, waits for one of them.
        int[] noVideo = {1013, 1014, 1015, 1016};
        for (int periodId : noVideo) {
            DownloadManager.getInstance().put(lesson("aud" + periodId, 4, periodId));
        }
        DownloadManager.getInstance().put(lesson("live1001", 1, 1001));
        DownloadManager.getInstance().put(lesson("vid1005", 2, 1005));

        // Waits until the video row is marked downloaded. The assert that follows checks it again,
        // so the test still fails if the wait returns without the condition holding.
        idleUntil(() -> RealmHelper.isDownloaded(app.realm, "vid1005"));
        assertTrue(RealmHelper.isDownloaded(app.realm, "vid1005"));
        // The file written for vid1005 must be 90000 bytes long.
        assertEquals(90000, new File(app.row("vid1005").getFilePath()).length());
        // aud1013 is still WAITING after the video finished, so the video got its turn without the
        // audio task ahead of it running to completion.
        assertEquals(RealmHelper.WAITING, app.row("aud1013").getStatus());
    }
}
