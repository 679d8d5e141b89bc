/*
 * Posts a system notification for a MyNotifyBean push message. showNotify builds a launch intent
 * that carries the message, wraps it in a PendingIntent and notifies with the fixed id 1. On
 * channel-based SDK levels it first creates a low-importance channel keyed by the package name and
 * sets the builder to that channel. The PushAutoTrackHelper calls around the PendingIntent and
 * notify pass the notification and its click to the analytics SDK.
 */
package com.nj.baijiayun.module_main.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.nj.baijiayun.basic.manager.AppManager;
import com.nj.baijiayun.basic.utils.ApplicationUtils;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.bean.MyNotifyBean;
import com.nj.baijiayun.module_main.SplashActivity;
import com.nj.baijiayun.module_public.BaseApp;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PushMessageHelper {


    public static void showNotify(MyNotifyBean pushMessageTrack, Context context) {
        Intent intent = null;
        AppManager appManager = AppManager.getAppManager();
        if (appManager == null || appManager.currentActivity() == null) {
            // No screen of the app is open: the launcher starts the app afresh.
            String packName = ApplicationUtils.getPackageName(context);
            intent = context
                    .getPackageManager()
                    .getLaunchIntentForPackage(packName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            // REORDER_TO_FRONT brings an existing SplashActivity instance forward instead of
            // stacking a new one.
            intent = new Intent(BaseApp.getInstance(),
                    SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // The message travels as the "Push" parcelable inside an "EXTRA_BUNDLE" bundle extra, so
        // the launched activity has to read both keys.
        Bundle b = new Bundle();
        b.putParcelable("Push", pushMessageTrack);
        intent.putExtra("EXTRA_BUNDLE", b);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call and
        // overwrites its extras with the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(context);
        // A fixed default title is used when push_header is null or empty, and push_title fills
        // both the body text and the ticker.
        String title = TextUtils.isEmpty(pushMessageTrack.push_header) ? "有师" : pushMessageTrack.push_header;
        builder.setContentTitle(title)
                .setContentText(pushMessageTrack.push_title)
                .setSmallIcon(R.drawable.common_push_icon)
                .setTicker(pushMessageTrack.push_title)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // From API 26 on, a notification with no channel is not shown, so the channel is created
        // before build and its id matches the one in setupNotificationChannel.
        if (Build.VERSION.SDK_INT >= 26) {
            setupNotificationChannel(context);
            builder.setChannelId(ApplicationUtils.getPackageName(context));
        }

        Notification notification = builder.build();
        // Because the id is always 1, a new push replaces the one still showing instead of adding
        // another.
        notificationManager.notify(1, notification);
        PushAutoTrackHelper.onNotify(notificationManager, 1, notification);

    }

    //设置弹窗通知中心渠道
    private static void setupNotificationChannel(Context context) {
        // createNotificationChannel with an id that already exists keeps that channel and only
        // updates its name and description, so calling this for each notification does not add
        // channels.
        String channelId = ApplicationUtils.getPackageName(context); // 确保每个包名的频道唯一。
        String channelName = "Termux_Backer";
        String channelDescription = "Notifications from Termux_Backer";
        // Once the channel exists, the user's settings take over and a different importance given
        // here has no effect.
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
