/*
 * Plays lessons of each kind through PlayerActivity and its related screens under Robolectric,
 * against a local classroom server whose per-user JSON state the tests read and edit directly.
 * Each lesson is opened through its ARouter route, and the intent that route starts is used to
 * build the activity, so the extras arrive as the app sends them. Simulated time passes by idling
 * the main looper (runUntil, play), and signIn makes RxJava's io scheduler synchronous. stop()
 * halts PlayerService and LocalPlayerService through their static stop methods and resets the
 * RxJava hooks, so no test starts with another test's player running.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.lib_mplayer.ui.PlayerService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.media_player.PlayList;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_course.CourseScreens;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.helper.PlayerViewHelper;
import com.nj.baijiayun.module_course.helper.VideoGuideHelper;
import com.nj.baijiayun.module_course.helper.VideoHelper;
import com.nj.baijiayun.module_course.helper.VideoRecordHelper;
import com.nj.baijiayun.module_course.ui.wx.recordpage.RecordFragment;
import com.nj.baijiayun.module_public.NetWorkProvider;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import server.ClassroomServer;
import server.State;

/**
 * The lesson player against the server stand-in and its VOD media (a lesson's bytes are its
 * milliseconds), with PlayerActivity wired as the app's graph wires it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Rule
    public CourseScreens screens = new CourseScreens();
    /**
     * Taken from the rule in signIn, so tests can inspect and change the server's user records.
     */
    private ClassroomServer server;

    @Before
    public void signIn() {
        server = screens.server;
        // Registers a NetWorkProvider under the "upload" name on the shared NetMgr before any
        // screen is built.
        NetMgr.getInstance().registerProvider("upload", new NetWorkProvider(false));
        // Makes Schedulers.io() run work on the calling thread, so io-scheduled calls complete
        // while the test idles the looper rather than on a background pool.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        screens.signIn();
    }

    @After
    public void stop() {
        PlayerService.stop();
        LocalPlayerService.stop();
        RxJavaPlugins.reset();
    }

    /**
     * Polls up to 2000 times. Each round advances the main looper's clock by 100 ms and sleeps 2
     * ms of real time, so work on other threads such as the server can progress; that allows at
     * most 200 s of simulated time. The final assertTrue fails the test if the condition never
     * held.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Advances the main looper's clock by the given milliseconds, which is how simulated playback
     * time passes in these tests.
     */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a lesson by its route, as the learn page and the calendar do. */
    private static PlayerActivity openLesson(int courseType, int courseId, int chapterId) {
        // Navigation by route starts the activity through the application, so the started intent
        // is taken from the shadow application rather than built by hand.
        ARouter.getInstance().build("/course/my_learned_detail").withInt("courseType", courseType)
                .withInt("courseId", courseId).withInt("chapterId", chapterId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /**
     * Returns the last element of the user's learning_records array on the server, or null when
     * the user has no such field.
     */
    private JsonObject lastLearningRecord() {
        JsonObject user = server.state().user(1);
        JsonElement records = user.get("learning_records");
        return records == null ? null : records.getAsJsonArray().get(records.getAsJsonArray().size() - 1).getAsJsonObject();
    }

    @Test
    public void videoLessonPlaysReportsItsPositionAndResumes() throws Exception {
        PlayerActivity activity = openLesson(2, 2, 1005);
        runUntil(() -> activity.videoPlayerView.isPlaying());
        // 90000 ms is the same 90 s duration the learn page shows for period 1005.
        assertEquals(90000, activity.videoPlayerView.getVideoPlayer().getDuration());
        Thread.sleep(1100);
        play(5000);
        // The locally saved position for course 2, period 1005 has followed playback, while an
        // unrelated course and period reads 0.
        assertTrue(VideoRecordHelper.getVideoRecord(2, 1005) >= 5000);
        assertEquals(0, VideoRecordHelper.getVideoRecord(3, 1004));

        // Pausing sends a learning record to the server. learning_progress is in seconds, so it is
        // at least 5 after 5000 ms of play.
        activity.findViewById(R.id.iv_play).performClick();
        runUntil(() -> !activity.videoPlayerView.isPlaying());
        JsonObject record = lastLearningRecord();
        assertNotNull(record);
        assertEquals(1005, record.get("chapter_id").getAsInt());
        assertTrue(record.get("learning_progress").getAsLong() >= 5);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Reopening the same lesson resumes from the saved position instead of from the start.
        PlayerActivity again = openLesson(2, 2, 1005);
        runUntil(() -> again.videoPlayerView.isPlaying());
        assertTrue(again.videoPlayerView.getVideoPlayer().getCurrentPosition() >= 5000);
    }

    @Test
    public void backWithTheFloatWindowOffStopsTheVideoAndItsTime() throws Exception {
        PlayerActivity activity = openLesson(2, 2, 1005);
        runUntil(() -> activity.videoPlayerView.isPlaying());
        Thread.sleep(1100);
        play(5000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // With the float window setting left off, back stops PlayerService's playback instead of
        // handing it to a floating window.
        assertFalse(PlayerService.isPlaying());
        // the learning page closes the floating player as it opens the next lesson
        PlayerViewHelper.closeFloatingView(activity);
        // Every learning record sent during the session must carry a nonzero play_start_time.
        for (JsonElement record : server.state().user(1).getAsJsonArray("learning_records")) {
            assertTrue(record.toString(), record.getAsJsonObject().get("play_start_time").getAsLong() > 0);
        }
    }

    @Test
    public void audioLessonPlaysThroughPlayerService2WithTheMusicBar() throws Exception {
        String url = server.state().baseUrl() + "/vod/aud1013";
        // Registers the audio URL with ShadowMediaPlayer as 120000 ms long, which the bar later
        // shows as /02:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        // the app's start has started the H5 cache service
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        PlayerActivity activity = openLesson(3, 4, 1013);
        // Audio plays through a started service rather than through the video view, so the test
        // waits for that start request to appear.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(View.GONE, activity.videoPlayerView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audioPlayerView).getVisibility());

        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the captured intent is used here to create
        // PlayerService2 and deliver its start command.
        ServiceController<PlayerService2> service = Robolectric.buildService(PlayerService2.class, command).create();
        service.startCommand(0, 1);
        runUntil(() -> {
            // Progress updates run on a looper thread named music_progress. Idling it by 500 ms
            // each round lets the total-time text fill in; a length above 5 waits for text such as
            // /02:00, which has 6 characters.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if ("music_progress".equals(looper.getThread().getName())) shadowOf(looper).idleFor(Duration.ofMillis(500));
            }
            return PlayerService2.isPlaying() && ((TextView) activity.findViewById(R.id.audioPlayerView).findViewById(R.id.tv_total_time)).length() > 5;
        });
        assertEquals(url, PlayList.getCurrentPlayBean().getUrl());
        assertEquals(View.VISIBLE, activity.musicBar.getVisibility());
        assertEquals("第1讲", ((TextView) activity.musicBar.findViewById(R.id.tv_media_name)).getText().toString());
        assertEquals("/02:00", ((TextView) activity.findViewById(R.id.audioPlayerView).findViewById(R.id.tv_total_time)).getText().toString());
        // Destroys the service so its player does not outlive the test.
        service.destroy();
    }

    @Test
    public void textLessonShowsItsHtml() throws Exception {
        // Adds course 5 to the user's courses on the server so its lesson 1017 may be opened.
        // lessonOfACourseNotBoughtCloses leaves this out and is refused.
        State.listIn(server.state().user(1), "courses").add(5);
        PlayerActivity activity = openLesson(4, 5, 1017);
        // The text lesson adds exactly one AppWebView to ll_webview. Its HTML is read back from
        // the shadow WebView's last loadDataWithBaseURL call.
        runUntil(() -> ((ViewGroup) activity.findViewById(R.id.ll_webview)).getChildCount() == 1);
        assertEquals(View.GONE, activity.videoPlayerView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.audioPlayerView).getVisibility());
        assertEquals("第1讲", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        AppWebView page = (AppWebView) ((ViewGroup) activity.findViewById(R.id.ll_webview)).getChildAt(0);
        String html = shadowOf((WebView) page.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>三分法构图</h3>"));
    }

    /** The window views that carry a view of the given id. */
    private static View window(int id) {
        // Searches every root view WindowManagerGlobal holds, which includes a floating player
        // added outside any activity's content; returns null when no window has the view.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.findViewById(id) != null) return view;
        }
        return null;
    }

    @Test
    public void floatWindowOpensOnBackAndFullScreenReopensFromIt() throws Exception {
        // Both the overlay permission and the app's float window setting are turned on before back
        // is pressed, so playback moves into a floating window.
        ShadowSettings.setCanDrawOverlays(true);
        VideoHelper.setFloatWindow(RuntimeEnvironment.getApplication(), true);
        PlayerActivity activity = openLesson(2, 2, 1005);
        runUntil(() -> activity.videoPlayerView.isPlaying());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        View floating = window(R.id.plv_video);
        assertNotNull(floating);
        assertTrue(PlayerViewHelper.isShow());
        // The floating window exists but stays hidden until another activity is started and set
        // up, which makes it visible.
        assertEquals(View.GONE, floating.getVisibility());

        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(View.VISIBLE, floating.getVisibility());
        VideoPlayerView small = floating.findViewById(R.id.plv_video);
        // The small view uses PlayerService's shared media player, so playback carries over
        // without reloading.
        assertSame(PlayerService.iMediaPlayer, small.getVideoPlayer());
        long time = SystemClock.uptimeMillis();
        // A down, a move of 200 by 300 px and an up at the moved point form a drag, which must
        // start nothing. Further down, a down and up at the same point form a tap, which opens
        // FullPlayerActivity.
        floating.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 20, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 220, 320, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 220, 320, 0));
        play(500);
        assertNull("a drag opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        floating.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 20, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        play(500);
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullPlayerActivity.class.getName(), full.getComponent().getClassName());
        FullPlayerActivity screen = Robolectric.buildActivity(FullPlayerActivity.class, full).setup().get();
        // Opening the full screen removes the floating window, and the same shared player keeps
        // playing there.
        assertNull(window(R.id.plv_video));
        assertSame(PlayerService.iMediaPlayer, screen.videoPlayerView.getVideoPlayer());
        assertTrue(screen.videoPlayerView.isPlaying());
    }

    @Test
    public void offlinePlayerPlaysADownloadedRow() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "vid1006_0.mp4");
        Files.write(file.toPath(), new byte[30000]);
        Realm realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        realm.executeTransaction(r -> {
            // A DOWNLOADED row for user 1 pointing at the written file is what the local player
            // finds by the vid vid1006 passed on the route.
            RealmDownloadBean row = r.createObject(RealmDownloadBean.class);
            row.setUserId(1);
            row.setVid("vid1006");
            row.setCourseId(2);
            row.setChapterId(103);
            row.setPeriodId(1006);
            row.setPeriodTitle("第2讲");
            row.setStatus(RealmHelper.DOWNLOADED);
            row.setFilePath(file.getPath());
        });
        realm.close();

        VideoGuideHelper.save(RuntimeEnvironment.getApplication(), true);
        ARouter.getInstance().build("/course/learn_local_player").withString("vid", "vid1006").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LocalFullPlayerActivity activity = Robolectric.buildActivity(LocalFullPlayerActivity.class, intent).setup().get();
        runUntil(LocalPlayerService::isPlaying);
        assertFalse(activity.isFinishing());
        assertEquals(30000, activity.videoPlayerView.getVideoPlayer().getDuration());
        assertEquals(file.getPath(), activity.videoPlayerView.getVideoPlayer().getPlaySource().getUrl());
        assertEquals("第2讲", ((TextView) activity.findViewById(R.id.tv_video_title)).getText().toString());
        // The offline screen plays through LocalPlayerService, leaving PlayerService's shared
        // player stopped.
        assertFalse(PlayerService.iMediaPlayer != null && PlayerService.iMediaPlayer.isPlaying());
    }

    private static RecyclerView bookmarks(PlayerActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Picks the RecordFragment whose type argument is 0 and returns its list. It returns
            // null until that fragment is attached with a view, which runUntil waits for.
            if (fragment instanceof RecordFragment && fragment.getArguments().getInt("type") == 0) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    @Test
    public void bookmarkIsAddedListedSoughtAndDeleted() throws Exception {
        // Storage permission is granted before adding the bookmark, whose image ends up under
        // /uploads/ on the server.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayerActivity activity = openLesson(2, 2, 1005);
        runUntil(() -> activity.videoPlayerView.isPlaying() && bookmarks(activity) != null);
        // The position in whole seconds, which the server's tab_second must equal.
        long second = activity.videoPlayerView.getVideoPlayer().getCurrentPosition() / 1000;
        activity.findViewById(R.id.iv_record).performClick();
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The key-point option of the popup yields tab_type 1 in the server's bookmark.
        choice.getContentView().findViewById(R.id.tv_record_key_point).performClick();
        runUntil(() -> bookmarks(activity).getAdapter().getItemCount() == 1);
        JsonObject mark = State.listIn(server.state().user(1), "bookmarks").get(0).getAsJsonObject();
        assertEquals(1005, mark.get("period_id").getAsInt());
        assertEquals(1, mark.get("tab_type").getAsInt());
        assertEquals(second, mark.get("tab_second").getAsLong());
        assertTrue(mark.get("tab_img").getAsString().startsWith(server.state().baseUrl() + "/uploads/"));
        assertTrue(ShadowToast.showedToast("标记成功"));

        play(5000);
        RecyclerView list = bookmarks(activity);
        // measure(0, 0) passes UNSPECIFIED specs. The explicit layout then gives the list
        // 1080x1920 bounds so its rows get bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // After 5 s more of play, tapping the bookmark seeks back to its second, so the position
        // lands inside that one-second window.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        long position = activity.videoPlayerView.getVideoPlayer().getCurrentPosition();
        assertTrue(String.valueOf(position), position >= second * 1000 && position < second * 1000 + 1000);

        // Manage mode shows a delete button on each row. After 100 ms the list is laid out again
        // so the rebound row carries iv_del.
        activity.findViewById(R.id.tv_manage).performClick();
        play(100);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        runUntil(() -> bookmarks(activity).getAdapter().getItemCount() == 0);
        assertEquals(0, State.listIn(server.state().user(1), "bookmarks").size());
    }

    @Test
    public void autoNextMovesToTheNextPeriod() throws Exception {
        // The auto-next countdown uses RxJava's computation scheduler. With a TestScheduler in its
        // place, the 5 s wait passes only when advanceTimeBy is called.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        PlayerActivity activity = openLesson(2, 2, 1006);
        RecyclerView strip = activity.findViewById(R.id.recyclerViewC);
        // Waits for the strip to hold course 2's four periods, so period 1006 has a next one.
        runUntil(() -> activity.videoPlayerView.isPlaying() && strip.getAdapter().getItemCount() == 4);
        assertTrue(PlayerService.hasNext());
        // 61 s of playback reaches the end of lesson 1006, after which the play-next panel shows.
        play(61000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_play_next).getVisibility());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // Once the countdown elapses, 1007 becomes the current period with vid1007 loaded, and
        // 1008 is queued next.
        runUntil(() -> activity.mChapterId == 1007 && activity.videoPlayerView.isPlaying());
        assertEquals("vid1007", ((AliyunPlaySource) activity.videoPlayerView.getVideoPlayer().getPlaySource()).getVid());
        assertEquals("第3讲", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1008, PlayerService.getNextPlayBean().getPeriodId());
    }

    @Test
    public void lessonOfACourseNotBoughtCloses() throws Exception {
        // Course 5 is not among the user's courses here, so the player shows a toast and finishes
        // without giving the shared player a source.
        PlayerActivity activity = openLesson(4, 5, 1018);
        runUntil(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("请先购买课程"));
        assertNull(PlayerService.iMediaPlayer.getPlaySource());
    }

    @Test
    public void homeKeyPausesTheVideo() throws Exception {
        PlayerActivity activity = openLesson(2, 2, 1005);
        runUntil(() -> activity.videoPlayerView.isPlaying());
        // ACTION_CLOSE_SYSTEM_DIALOGS with reason globalactions leaves playback running; only
        // reason homekey pauses it.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        play(100);
        assertTrue(activity.videoPlayerView.isPlaying());
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        play(100);
        assertFalse(activity.videoPlayerView.isPlaying());
    }

    @Test
    public void aSwipeWhilePausedSeeks() throws Exception {
        PlayerActivity activity = openLesson(2, 2, 1005);
        runUntil(() -> activity.videoPlayerView.isPlaying());
        activity.findViewById(R.id.iv_play).performClick();
        runUntil(() -> !activity.videoPlayerView.isPlaying());
        long paused = activity.videoPlayerView.getVideoPlayer().getCurrentPosition();
        // The seek is proportional to the view's width, so the view must already be laid out with
        // a nonzero width.
        int width = activity.videoPlayerView.getWidth();
        assertTrue(width > 0);

        // a swipe across half the view moves half the 90 s video forward
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0);
        MotionEvent move = MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, width / 2f, 100, 0);
        // onDown and onFF_REWGesture are called directly, as a gesture detector would call them,
        // with an x distance of half the width. The assertion asks for only 30 s of forward
        // movement, which leaves slack.
        activity.videoPlayerView.onDown(down);
        activity.videoPlayerView.onFF_REWGesture(down, move, 0, 0);
        play(400);
        long position = activity.videoPlayerView.getVideoPlayer().getCurrentPosition();
        assertTrue(paused + " -> " + position, position >= paused + 30000);
    }
}
