/*
 * Posts a push message through PushMessageHelper.showNotify and checks the notification's title
 * and channel. It then starts SplashActivity from the notification's saved intent as a returning
 * user. Finally it checks that the message's scheme link is kept for the main screen and that
 * MainActivity then starts.
 */
package com.nj.baijiayun.module_main.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.nj.baijiayun.module_common.bean.MyNotifyBean;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.SplashActivity;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.helper.SchemeHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHelperTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    @Test
    public void aPushNotificationOpensTheSplashWhichKeepsItsLinkForTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup();
        MyNotifyBean message = new MyNotifyBean();
        message.push_header = "课程提醒";
        message.push_title = "今晚19:00开课";
        // The ext field carries the app-scheme link that the splash is expected to keep.
        message.ext = PublicPagesServer.scheme() + "pre_sale_page?course_id=1";

        PushMessageHelper.showNotify(message, app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is posted under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("课程提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        // The channel id equals the package name, and a channel with that id is registered with
        // the manager.
        assertEquals(app.getPackageName(), notification.getChannelId());
        assertNotNull(manager.getNotificationChannel(app.getPackageName()));

        // The tap intent targets the splash screen, not the main screen.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // a returning user: consent given, not a first run
        BaseApp.agreement = true;
        FirstOpenAppHelper.save(app, false);
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Right after setup, the message's link is saved as the pending open-app link.
        assertEquals(message.ext, SchemeHelper.getSchemeOpenApp());
        // The condition never holds, so this waits out idleUntil's bound while queued work runs,
        // including the start of the main screen.
        PublicPagesServer.idleUntil(() -> false);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
