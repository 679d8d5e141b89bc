/*
 * Checks RealmHelper's download rows against a real Realm file under Robolectric. Rows belong to
 * the signed-in user, so each test signs in through AccountHelper before writing or reading, and
 * switching users changes what the same queries return. add writes through RealmHelper.set and
 * waits up to five seconds for the success callback, while reopen closes and reopens the instance
 * to show the rows were stored. tearDown closes the Realm, drops this test's RxBus subscription
 * and signs out.
 */
package com.nj.baijiayun.module_public.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadDelEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Realm;

/**
 * The download records as RealmHelper keeps them: each user sees only their own rows, the rows
 * outlast the Realm instance that wrote them, and the deletes remove what they name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmHelperTest {
    /**
     * The instance open on the download config; reopen replaces it and tearDown closes it.
     */
    private Realm realm;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        // Realm.init has to run before getInstance can open the download config.
        Realm.init(app);
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
    }

    @After
    public void tearDown() {
        realm.close();
        RxBus.getInstanceBus().unSubscribe(this);
        AccountHelper.getInstance().logoutOnlyRemoveInfo();
    }

    /**
     * A login with only a token and an id, which is enough for RealmHelper to pick that user's
     * rows.
     */
    private static void signIn(int userId) {
        AccountHelper.getInstance().login(GsonHelper.getGsonInstance().fromJson(
                "{\"token\":\"tk-" + userId + "\",\"user_info\":{\"id\":" + userId + "}}", LoginBean.class));
    }

    /** Writes a row as the download list does and waits for the commit's callback. */
    private void add(String vid, int courseId, int periodId, int progress, int status) throws InterruptedException {
        AtomicBoolean written = new AtomicBoolean();
        RealmHelper.set(realm, new RealmHelper.RealmBeanHelper(vid, 1, courseId, 0, periodId, "Course " + courseId, "",
                "Lesson " + periodId, 1024, progress, 0, status, "", "", "", "", 0, 0, 0), new RealmHelper.RealmSetListener() {
            @Override
            public void onSuccess() {
                written.set(true);
            }

            @Override
            public void onFail() {
            }
        });
        // Waits at most 5000 ms, idling the main looper on each pass so a callback posted there
        // can run.
        long deadline = System.currentTimeMillis() + 5000;
        while (!written.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // onFail does nothing, so a failed write shows up here as a timeout.
        assertTrue(written.get());
    }

    private List<String> vids(List<RealmDownloadBean> beans) {
        List<String> vids = new ArrayList<>();
        for (RealmDownloadBean bean : beans) {
            vids.add(bean.getVid());
        }
        return vids;
    }

    private void reopen() {
        realm.close();
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
    }

    @Test
    public void eachUserSeesOnlyTheirRowsAndTheyOutlastTheInstance() throws Exception {
        signIn(1);
        add("v1", 7, 1, 100, RealmHelper.DOWNLOADED);
        add("v2", 7, 2, 40, RealmHelper.DOWNLOADING);
        signIn(2);
        add("v3", 7, 1, 100, RealmHelper.DOWNLOADED);

        // User 2 sees only v3. v1 isn't even found by contains, and the lookup for course 7,
        // period 1 returns v3 although user 1's v1 has the same course and period.
        assertEquals(Collections.singletonList("v3"), vids(RealmHelper.getDownloaded(realm)));
        assertTrue(RealmHelper.getUnDownloaded(realm).isEmpty());
        assertFalse(RealmHelper.contains(realm, "v1"));
        assertEquals("v3", RealmHelper.getDownloadBeanForPeriod(realm, 7, 1).getVid());

        // Reopen first, then sign in as user 1 again: the rows now come back from the
        // alidownload.realm file rather than from the instance that wrote them.
        reopen();
        signIn(1);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "alidownload.realm").exists());
        assertEquals(Collections.singletonList("v1"), vids(RealmHelper.getDownloaded(realm)));
        // A row at progress 40 with DOWNLOADING status is listed by getUnDownloaded, not
        // getDownloaded.
        assertEquals(Collections.singletonList("v2"), vids(RealmHelper.getUnDownloaded(realm)));
        assertTrue(RealmHelper.isDownloaded(realm, "v1"));
        assertTrue(RealmHelper.isDownloading(realm, "v2"));
        assertEquals("Lesson 2", RealmHelper.getDownloadBeanForVid(realm, "v2").getPeriodTitle());
    }

    @Test
    public void deletesTheRowAndFileTheCoursesFinishedRowsAndEverything() throws Exception {
        signIn(3);
        add("v1", 7, 1, 100, RealmHelper.DOWNLOADED);
        add("v2", 7, 2, 100, RealmHelper.DOWNLOADED);
        add("v3", 7, 3, 50, RealmHelper.DOWNLOADING);
        add("v4", 8, 1, 100, RealmHelper.DOWNLOADED);
        // A real file under v1's video folder, so the delete can be seen to remove it from disk.
        File video = new File(FilePathHelper.getVideoPath() + "v1", "v1_0.mp4");
        assertTrue(video.getParentFile().mkdirs() && video.createNewFile());
        RealmDownloadBean first = RealmHelper.getDownloadBeanForVid(realm, "v1");
        // Managed Realm objects can only be changed inside a transaction, so the format and path
        // are set between begin and commit.
        realm.beginTransaction();
        first.setFormat("mp4");
        first.setFilePath(video.getPath());
        realm.commitTransaction();
        AtomicInteger deletions = new AtomicInteger();
        // Counts DownloadDelEvent posts; it is registered under this, so tearDown's unSubscribe
        // removes it.
        RxBus.getInstanceBus().registerRxBus(this, DownloadDelEvent.class, event -> deletions.incrementAndGet());

        RealmHelper.delete(realm, first);
        // Idled so that anything the delete posted to the main looper has run before the file and
        // the event count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertEquals(1, deletions.get());
        assertFalse(RealmHelper.contains(realm, "v1"));

        // Deleting course 7 removes its finished v2, keeps v3 because it is still downloading, and
        // keeps course 8's v4.
        RealmHelper.deleteCourse(realm, 7);
        // Reopening shows the course delete was stored, not just applied to this instance.
        reopen();
        assertEquals(Collections.singletonList("v4"), vids(RealmHelper.getDownloaded(realm)));
        assertEquals(Collections.singletonList("v3"), vids(RealmHelper.getUnDownloaded(realm)));

        // After deleteAll the signed-in user's downloaded and unfinished lists are both empty.
        RealmHelper.deleteAll(realm);
        assertTrue(RealmHelper.getDownloaded(realm).isEmpty());
        assertTrue(RealmHelper.getUnDownloaded(realm).isEmpty());
    }
}
