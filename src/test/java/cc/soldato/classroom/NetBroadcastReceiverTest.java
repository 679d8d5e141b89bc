package cc.soldato.classroom;

import static com.nj.baijiayun.module_public.PublicPagesServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.nj.baijiayun.module_download.DownloadCase;
import com.nj.baijiayun.module_download.DownloadTestApp;
import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = DownloadTestApp.class)
public class NetBroadcastReceiverTest {
    @Rule
    public DownloadCase app = new DownloadCase();

    private static void connectivityChangesTo(int type) {
        DownloadCase.network(type);
        new NetBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static RealmHelper.RealmBeanHelper lesson(String vid, int periodId, int status) {
        return new RealmHelper.RealmBeanHelper(vid, 2, 2, 0, periodId, "色彩入门", "录播课", "", 0, 0, 0, status,
                "", "", "", "", 1, 0, System.currentTimeMillis());
    }

    @Test
    public void mobileDataPausesTheQueueNoNetworkHoldsItAndWifiRestartsIt() throws Exception {
        DownloadManager.getInstance().put(lesson("vid1007", 1007, RealmHelper.PAUSEDPASSIVE));
        idleUntil(() -> app.row("vid1007") != null);
        DownloadManager.getInstance().put(lesson("vid1006", 1006, RealmHelper.WAITING));
        app.stepUntilStatus("vid1006", RealmHelper.DOWNLOADING);

        connectivityChangesTo(ConnectivityManager.TYPE_MOBILE);
        assertEquals(RealmHelper.PAUSEDPASSIVE, app.row("vid1006").getStatus());

        connectivityChangesTo(-1);
        assertEquals(RealmHelper.NONET, app.row("vid1006").getStatus());
        assertEquals(RealmHelper.NONET, app.row("vid1007").getStatus());

        connectivityChangesTo(ConnectivityManager.TYPE_WIFI);
        idleUntil(() -> RealmHelper.isDownloaded(app.realm, "vid1006") && RealmHelper.isDownloaded(app.realm, "vid1007"));
        assertTrue(RealmHelper.isDownloaded(app.realm, "vid1006"));
        assertTrue(RealmHelper.isDownloaded(app.realm, "vid1007"));
    }
}
