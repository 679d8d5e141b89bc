/*
 * Drives course 2's batch download page through ARouter. The first test follows tapped lessons
 * into downloaded files, the my-downloads course card, the course's downloaded-lessons list and
 * the local player. The second covers the mobile-data confirm path of download-all. Both tests
 * open the page through openBatchPage, which keeps the activity in page, and both read results
 * from the DownloadCase rule's Realm rows and server state.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import static com.nj.baijiayun.module_download.DownloadCase.answerDialog;
import static com.nj.baijiayun.module_download.DownloadCase.item;
import static com.nj.baijiayun.module_download.DownloadCase.opened;
import static com.nj.baijiayun.module_download.DownloadCase.text;
import static com.nj.baijiayun.module_public.PublicPagesServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_mplayer.ui.LocalPlayerService;
import com.google.gson.JsonObject;
import com.nj.baijiayun.module_download.DownloadCase;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListActivity;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadActivity;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadedFragment;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class NewDownloadListActivityTest {
    @Rule
    public DownloadCase app = new DownloadCase();

    /**
     * Set by openBatchPage; the download-all test reads the button and the counter from it.
     */
    private NewDownloadListActivity page;

    /** The batch page of course 2, with its four video lessons listed. */
    private RecyclerView openBatchPage() throws InterruptedException {
        // The route path and the courseId extra open the page, and opened hands back the started
        // activity.
        ARouter.getInstance().build("/download/download/list").withInt("courseId", 2).navigation();
        page = opened(NewDownloadListActivity.class);
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // The list loads asynchronously; waiting for all four rows lets callers click by position.
        idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        return rows;
    }

    @Test
    public void tappedLessonsDownloadIntoFilesAndAreListedInMyDownloadsAndInTheCourse() throws Exception {
        // A learning record for lesson 1005 of course 2, at 45 of 90, is added to user 1's server
        // state before the page opens. It later shows as that lesson's read progress.
        JsonObject learnt = new JsonObject();
        learnt.addProperty("business_id", 2);
        learnt.addProperty("chapter_id", 1005);
        learnt.addProperty("learning_progress", 45);
        learnt.addProperty("total_progress", 90);
        State.listIn(app.server.state().user(1), "learning_records").add(learnt);
        RecyclerView rows = openBatchPage();

        // Rows 0 and 1 are the lessons whose vids the wait below checks, vid1005 and vid1006.
        item(rows, 0).performClick();
        item(rows, 1).performClick();
        idleUntil(() -> RealmHelper.isDownloaded(app.realm, "vid1005") && RealmHelper.isDownloaded(app.realm, "vid1006"));
        // Each finished download leaves a file of the expected size: 90000 bytes for vid1005 and
        // 60000 bytes for vid1006.
        assertEquals(90000, new File(app.row("vid1005").getFilePath()).length());
        assertEquals(60000, new File(app.row("vid1006").getFilePath()).length());

        ARouter.getInstance().build("/download/my/download/list").navigation();
        MyDownloadActivity mine = opened(MyDownloadActivity.class);
        // The screen is opened without an index extra, and its first fragment is the downloaded
        // tab.
        Fragment downloaded = mine.getSupportFragmentManager().getFragments().get(0);
        assertTrue(downloaded instanceof MyDownloadedFragment);
        View course = item(downloaded.getView().findViewById(R.id.rv), 0);
        // Two lessons are downloaded and one counts as unwatched; of the two, only 1006 has no
        // learning record.
        assertEquals("已下载2课时", text(course, R.id.tv_num));
        assertEquals("1个未观看", text(course, R.id.tv_unread_num));

        course.performClick();
        DownloadedListActivity lessons = opened(DownloadedListActivity.class);
        RecyclerView periods = lessons.findViewById(R.id.recycler_view);
        assertEquals(2, periods.getAdapter().getItemCount());
        assertEquals("色彩入门", text(lessons.getWindow().getDecorView(), R.id.tv_title));
        // The record's 45 of 90 gives the 50% on the first row; the second row, which has no
        // record, shows the not-yet-learnt text.
        assertEquals("已学50%", text(item(periods, 0), R.id.tv_read_progress));
        assertEquals("未学习", text(item(periods, 1), R.id.tv_read_progress));

        // Tapping a downloaded lesson hands it to the local player: the player service reports a
        // next item, and the started activity carries vid1005.
        item(periods, 0).performClick();
        assertTrue(LocalPlayerService.hasNext());
        assertEquals("vid1005", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("vid"));
    }

    @Test
    public void downloadAllOnMobileDataQueuesEveryVideoLessonAndCountsThem() throws Exception {
        // Switches the network type to mobile data before the page opens, so download-all has to
        // go through its dialogs.
        DownloadCase.network(ConnectivityManager.TYPE_MOBILE);
        openBatchPage();

        page.findViewById(R.id.tv_download_all).performClick();
        assertEquals("确认下载全部4个课时", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        // Answers yes to the four-lesson confirm, then no to the dialog that follows. The tasks
        // are still queued and toasted, but, as the loop below checks, each one is left
        // PAUSEDPASSIVE instead of downloading.
        answerDialog(true);
        answerDialog(false);
        assertEquals("已添加下载任务", ShadowToast.getTextOfLatestToast());
        // The counter updates asynchronously; wait until it reads 4, one for each queued lesson.
        idleUntil(() -> "4".equals(text(page.getWindow().getDecorView(), R.id.tv_list_num)));
        assertEquals("4", text(page.getWindow().getDecorView(), R.id.tv_list_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_list_num).getVisibility());
        for (String vid : new String[]{"vid1005", "vid1006", "vid1007", "vid1008"}) {
            assertEquals(RealmHelper.PAUSEDPASSIVE, app.row(vid).getStatus());
        }
    }
}
