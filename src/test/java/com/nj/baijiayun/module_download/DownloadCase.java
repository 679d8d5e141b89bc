package com.nj.baijiayun.module_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import io.realm.Realm;

/**
 * module_download's screens and queue under the app: the server stand-in with the
 * shipped data, the data file's first user signed in (course 2 is theirs: four video lessons,
 * vid1005 to vid1008), storage allowed, Wi-Fi, and a fresh download queue (the queue is a
 * process-wide singleton, and each test has its own files).
 */
public class DownloadCase extends PublicPagesServer {
    public Realm realm;

    @Override
    protected void before() throws Throwable {
        super.before();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        network(ConnectivityManager.TYPE_WIFI);
        Field holder = Class.forName(DownloadManager.class.getName() + "$DownloadManagerHolder").getDeclaredField("instance");
        Field pool = DownloadManager.class.getDeclaredField("executorService");
        holder.setAccessible(true);
        pool.setAccessible(true);
        ((ExecutorService) pool.get(holder.get(null))).shutdownNow();
        Constructor<DownloadManager> constructor = DownloadManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        holder.set(null, constructor.newInstance());
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
    }

    @Override
    protected void after() {
        realm.close();
        super.after();
    }

    /** Makes the active network one of ConnectivityManager's types, or none for -1. */
    public static void network(int type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    public RealmDownloadBean row(String vid) {
        return RealmHelper.getDownloadBeanForVid(realm, vid);
    }

    /** Queues a lesson of course 2 as the batch page does and waits until its file is down. */
    public File download(String vid, int periodId) throws InterruptedException {
        DownloadManager.getInstance().put(new RealmHelper.RealmBeanHelper(vid, 2, 2, 0, periodId, "色彩入门", "录播课",
                "第" + (periodId - 1004) + "讲", 0, 0, 0, RealmHelper.WAITING, "", "", "", "", 1, 0, System.currentTimeMillis()));
        idleUntil(() -> RealmHelper.isDownloaded(realm, vid));
        assertTrue(RealmHelper.isDownloaded(realm, vid));
        return new File(row(vid).getFilePath());
    }

    /** Runs the main looper one message at a time until the row has the status. */
    public void stepUntilStatus(String vid, int status) throws InterruptedException {
        for (int i = 0; i < 2000 && (row(vid) == null || row(vid).getStatus() != status); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** Taps the enter (or cancel) button of the dialog on top. */
    public static void answerDialog(boolean enter) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(enter ? R.id.tv_enter : R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the last navigation started, opened from its intent and settled. */
    public static <A extends Activity> A opened(Class<A> type) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper for a while, so that the local server's answers arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The row view of a list position, after laying the list out. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
