/*
 * Exercises both tabs of the my-downloads screen: deleting a downloaded course, pausing and
 * resuming a running download behind the mobile-data confirm, and cancelling queued rows one after
 * another. openTab routes to the screen with an index and returns the view of the matching
 * fragment. Tasks enter through DownloadManager.getInstance().put, and results are read from the
 * rule's Realm rows, from the files, and from the tab adapters.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import static com.nj.baijiayun.module_download.DownloadCase.answerDialog;
import static com.nj.baijiayun.module_download.DownloadCase.item;
import static com.nj.baijiayun.module_download.DownloadCase.opened;
import static com.nj.baijiayun.module_download.DownloadCase.text;
import static com.nj.baijiayun.module_public.PublicPagesServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_download.DownloadCase;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {
    @Rule
    public DownloadCase app = new DownloadCase();

    /** The view of a tab of my downloads, opened at that tab. */
    private View openTab(int index) throws InterruptedException {
        // The index extra selects the tab; the loop below then finds that tab's fragment among
        // those attached to the manager.
        ARouter.getInstance().build("/download/my/download/list").withInt("index", index).navigation();
        MyDownloadActivity activity = opened(MyDownloadActivity.class);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Index 0 maps to MyDownloadedFragment, and any other index maps to
            // MyDownloadingFragment.
            if (fragment.getClass() == (index == 0 ? MyDownloadedFragment.class : MyDownloadingFragment.class)) {
                return fragment.getView();
            }
        }
        // Fails the test when no fragment of the expected class is attached.
        throw new AssertionError("no tab " + index);
    }

    /**
     * Builds a course-2 row with the given status. Its lesson label number is periodId minus 1004,
     * so period 1007 becomes 第3讲.
     */
    private static RealmHelper.RealmBeanHelper lesson(String vid, int periodId, int status) {
        return new RealmHelper.RealmBeanHelper(vid, 2, 2, 0, periodId, "色彩入门", "录播课", "第" + (periodId - 1004) + "讲",
                0, 0, 0, status, "", "", "", "", 1, 0, System.currentTimeMillis());
    }

    @Test
    public void deletingASelectedCourseRemovesItsFilesAndRows() throws Exception {
        // Both lessons end up under the single course card at position 0, since deleting that one
        // card removes both files and both rows.
        File first = app.download("vid1005", 1005);
        File second = app.download("vid1006", 1006);
        View tab = openTab(0);
        RecyclerView courses = tab.findViewById(R.id.rv);

        // A long press starts selection with this card picked, so the delete button shows a count
        // of 1.
        item(courses, 0).performLongClick();
        assertEquals("删除(1)", text(tab, R.id.tv_delete));
        tab.findViewById(R.id.tv_delete).performClick();
        // Confirming the dialog deletes the files and the Realm rows, then empties the list and
        // reveals the empty view.
        answerDialog(true);

        assertFalse(first.exists());
        assertFalse(second.exists());
        assertNull(app.row("vid1005"));
        assertNull(app.row("vid1006"));
        assertEquals(0, courses.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aDownloadingRowPausesAndResumesAfterTheMobileDataConfirm() throws Exception {
        View tab = openTab(1);
        RecyclerView rows = tab.findViewById(R.id.rv);
        DownloadManager.getInstance().put(lesson("vid1007", 1007, RealmHelper.WAITING));
        // Steps the download until its row is DOWNLOADING, so the tap below lands on a running
        // task.
        app.stepUntilStatus("vid1007", RealmHelper.DOWNLOADING);

        item(rows, 0).performClick();
        // Runs the main-thread work the tap posted, so the status text and the pause-all text
        // reflect the pause.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RealmHelper.PAUSEDPOSITIVE, app.row("vid1007").getStatus());
        assertEquals("已暂停", text(item(rows, 0), R.id.tv_status));
        assertEquals("全部开始", text(tab, R.id.tv_pause_all));

        // On mobile data, resuming first asks for confirmation. Answering yes lets the download
        // finish, after which its row leaves the downloading list.
        DownloadCase.network(ConnectivityManager.TYPE_MOBILE);
        item(rows, 0).performClick();
        answerDialog(true);
        idleUntil(() -> RealmHelper.isDownloaded(app.realm, "vid1007"));
        assertEquals(60000, new File(app.row("vid1007").getFilePath()).length());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void rowsCancelledOneAfterAnotherAreEachRemoved() throws Exception {
        View tab = openTab(1);
        RecyclerView rows = tab.findViewById(R.id.rv);
        // Both rows are put in as PAUSEDPASSIVE, so neither starts while the test cancels them.
        DownloadManager.getInstance().put(lesson("vid1007", 1007, RealmHelper.PAUSEDPASSIVE));
        DownloadManager.getInstance().put(lesson("vid1008", 1008, RealmHelper.PAUSEDPASSIVE));
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The second row's view is held before the first delete, because removing row 0 shifts
        // positions. Clicking the held view checks that a row's delete still targets its own task
        // after the list has changed.
        View second = item(rows, 1);

        item(rows, 0).findViewById(R.id.iv_delete).performClick();
        second.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No unfinished task remains in Realm and the adapter is empty, so each cancel removed its
        // own row.
        assertTrue(RealmHelper.getUnDownloaded(app.realm).isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
