/*
 * Reacts to connectivity broadcasts by steering the download manager. Wi-Fi resumes all downloads,
 * mobile data pauses them and warns when a video or a live room is playing, and no network pauses
 * them through the separate no-network path.
 */
package cc.soldato.classroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.baijiayun.videoplayer.ui.activity.PBRoomActivity;
import com.example.lib_mplayer.ui.PlayerService;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_download.service.DownloadManager;
import com.nj.baijiayun.module_public.helper.videoplay.VideoProxyActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking hook runs first, for every broadcast, before the action is checked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

            Log.e("NetBroadcastReceiver", "---" + NetUtils.getNetworkState(context));

            // Wi-Fi is checked first and each branch returns, so exactly one of resume, mobile
            // pause or no-network pause runs per broadcast.
            if (NetUtils.isWifiConnected(context)) {
                Log.e("NetBroadcastReceiver", "---is wifi");
                //恢复之前暂停的
                DownloadManager.getInstance().startAllNative();
                return;
            }
            if (NetUtils.isMobile(context)) {
                Log.e("NetBroadcastReceiver", "---isMobile");
                //全部暂停下载
                DownloadManager.getInstance().pauseAllNative();
                // The toast shows if any of the three players reports that it is playing.
                if (PlayerService.isPlaying() || VideoProxyActivity.isPlaying || PBRoomActivity.isPlaying) {
                    ToastUtil.shortShow(context, "当前正在使用流量播放");
                }
                return;
            }
            Log.e("NetBroadcastReceiver", "---no net");
            DownloadManager.getInstance().pauseAllNoNet();

        }
    }
}
