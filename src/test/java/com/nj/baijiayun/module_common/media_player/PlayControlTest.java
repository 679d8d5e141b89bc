/*
 * The audio lesson player as the app drives it: PlayControl's commands reach PlayerService2, which
 * plays the current PlayList item through MediaPlayer (Robolectric's ShadowMediaPlayer), keeps a
 * foreground notification whose tap opens the lesson's route with its ids, pauses, resumes and
 * seeks, reports the listening span to the server, stops, and posts the status events that the
 * music bar shows.
 */
package com.nj.baijiayun.module_common.media_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.HandlerThread;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_mplayer.playdata.PlayBean;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.lib_http.retrofit.AbstractDefaultNetProvider;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.lib_http.retrofit.RequestHandler;
import com.nj.baijiayun.module_common.media_player.event.MusicStatusEvent;
import com.nj.baijiayun.module_common.media_player.event.PlayerAnimEvent;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayControlTest {
    /**
     * This string is only a key into ShadowMediaPlayer's media table, registered in setUp, so no
     * audio is fetched.
     */
    private static final String URL = "http://127.0.0.1/lesson-12.mp3";

    /** Stands in for the lesson page that the route names. */
    @Route(path = "/course/my_learned_detail")
    public static class LessonActivity extends Activity {
        /**
         * Adds LessonActivity to the shadow package manager so the notification's intent can
         * resolve to it, then initializes ARouter with the app.
         */
        public static void declare(Application app) {
            ActivityInfo info = new ActivityInfo();
            info.name = LessonActivity.class.getName();
            info.packageName = app.getPackageName();
            shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
            ARouter.init(app);
        }
    }

    private Application app;
    private HttpServer server;
    /**
     * Holds the URL-decoded bodies of listening reports, filled on the server's thread and polled
     * by the test with a timeout. add throws once ten reports wait unread.
     */
    private final BlockingQueue<String> reports = new ArrayBlockingQueue<>(10);
    /**
     * Event lists may be written off the test thread, so the subscribers and posted() share each
     * list's own lock.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private final List<Integer> anims = new ArrayList<>();
    /**
     * Created by the first deliver, so one service instance receives every command of a test;
     * destroyed in tearDown.
     */
    private ServiceController<PlayerService2> controller;

    @Subscribe
    public void onStatus(MusicStatusEvent event) {
        synchronized (statuses) {
            statuses.add(event.status);
        }
    }

    @Subscribe
    public void onAnim(PlayerAnimEvent event) {
        synchronized (anims) {
            anims.add(event.isPlaying);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        LessonActivity.declare(app);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Reads the whole form body, stores it decoded and answers with a fixed JSON envelope.
        server.createContext("/api/app/course/record_learning_times", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // The loop stops when read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            reports.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            byte[] answer = "{\"code\":1,\"msg\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Points the default NetMgr provider at the local server. Its handler passes requests and
        // responses through unchanged and its retry count is 0.
        NetMgr.getInstance().registerProvider(new AbstractDefaultNetProvider() {
            @Override
            public String configBaseUrl() {
                return baseUrl;
            }

            @Override
            public boolean configLogEnable() {
                return false;
            }

            @Override
            public RequestHandler configHandler() {
                return new RequestHandler() {
                    @Override
                    public Request handleRequest(Request request, Interceptor.Chain chain) {
                        return request;
                    }

                    @Override
                    public Response handleResponse(Response response, Interceptor.Chain chain) {
                        return response;
                    }
                };
            }

            @Override
            public Converter.Factory configConvertFactory() {
                return GsonConverterFactory.create();
            }

            @Override
            public int configMaxRetry() {
                return 0;
            }
        });

        // MediaInfo gives a 120000 ms duration and a 50 ms preparation delay. A run of 600 ms
        // therefore covers preparation.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(120000, 50));
        PlayBean bean = new PlayBean();
        bean.setUrl(URL);
        bean.setTitle("第一课 声母");
        bean.setCourseId(7);
        bean.setChapterId(12);
        bean.setCourseType(3);
        // Course 7 and chapter 12 are the ids the notification extras and the report are checked
        // against.
        PlayList.setCurrentPlayBean(bean);
        // Registering after setup means events from earlier tests' services are not recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregisters first so events from a service being torn down do not land in this test's
        // lists.
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            controller.destroy();
        }
        server.stop(0);
    }

    /** Hands the command PlayControl sent to the service, as Android would. */
    private void deliver(int startId) {
        // Pops the intent that PlayControl's startService recorded; null means no command was
        // sent.
        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        if (controller == null) {
            // The service is created once, from the first command. Later commands reach the same
            // instance with rising startIds, as Android would deliver them.
            controller = Robolectric.buildService(PlayerService2.class, command).create();
        }
        controller.withIntent(command).startCommand(0, startId);
    }

    /** Lets the service's player thread and the main thread run for the given time. */
    private void run(long millis) {
        // this service's own thread: those of services from earlier tests are still alive
        Looper player = ((HandlerThread) ReflectionHelpers.getField(controller.get(), "ht")).getLooper();
        // idleFor advances the player looper's clock so delayed tasks such as preparation run.
        // idle then drains what is due, and the main looper runs last so events and notifications
        // are posted.
        shadowOf(player).idleFor(Duration.ofMillis(millis));
        shadowOf(player).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads under the same lock the subscribers use.
     */
    private boolean posted(List<Integer> list, int value) {
        synchronized (list) {
            return list.contains(value);
        }
    }

    @Test
    public void playsPausesResumesSeeksReportsAndStops() throws Exception {
        PlayControl.play(app);
        deliver(1);
        // 600 ms lets the 50 ms preparation finish and playback start.
        run(600);

        assertTrue(PlayerService2.mediaPlayer.isPlaying());
        assertEquals("playing", PlayerService2.playStatus);
        assertTrue(posted(statuses, MusicStatusEvent.MUSIC_NEWONE));
        assertTrue(posted(statuses, MusicStatusEvent.MUSICRPLAYING));
        assertTrue(posted(anims, PlayerAnimEvent.Status_playing));

        // The notification's tap intent must target LessonActivity and carry the lesson's ids with
        // isClose false.
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LessonActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("courseId", 0));
        assertEquals(12, open.getIntExtra("chapterId", 0));
        assertFalse(open.getBooleanExtra("isClose", true));

        // a listening span is counted in whole seconds of wall-clock time
        Thread.sleep(1100);
        // Pausing sends a listening report. The server thread answers asynchronously, so poll
        // waits up to 5 s.
        PlayControl.pause(app);
        deliver(2);
        run(10);
        assertFalse(PlayerService2.mediaPlayer.isPlaying());
        assertEquals("pause", PlayerService2.playStatus);
        assertTrue(posted(statuses, MusicStatusEvent.MUSICPAUSE));
        String report = reports.poll(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertTrue(report, report.contains("type=audio"));
        assertTrue(report, report.contains("\"chapter_id\":12"));

        // A second pause command toggles the player back to playing.
        PlayControl.pause(app);
        deliver(3);
        run(10);
        assertTrue(PlayerService2.mediaPlayer.isPlaying());

        PlayControl.seekTo(app, 30000);
        deliver(4);
        run(10);
        // At least 30000 ms, since playback may move on slightly after the seek.
        assertTrue(PlayerService2.mediaPlayer.getCurrentPosition() >= 30000);

        PlayControl.goBack15s(app);
        deliver(5);
        run(10);
        int back = PlayerService2.mediaPlayer.getCurrentPosition();
        // From about 30000 ms, going back 15 s lands near 15000 ms. The upper bound below 30000
        // proves the position moved backwards.
        assertTrue(String.valueOf(back), back >= 15000 && back < 30000);

        PlayControl.stop(app);
        deliver(6);
        run(10);
        assertEquals("stop", PlayerService2.playStatus);
        assertFalse(PlayerService2.mediaPlayer.isPlaying());
        assertTrue(posted(anims, PlayerAnimEvent.Status_stop));
        // Stopping must also remove the foreground notification.
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
    }

    @Test
    public void aLessonResumesAtItsOwnPlaceNotAtThatOfOneWhoseIdsSwap() throws Exception {
        // Records for (7,12) at 20000 ms and the swapped (12,7) at 50000 ms. The current bean is
        // course 7, chapter 12, so a start in [20000, 50000) proves its own record was used.
        SPUtils.setAudioRecord(7, 12, 20000);
        SPUtils.setAudioRecord(12, 7, 50000);
        PlayControl.play(app);
        deliver(1);
        run(600);
        int at = PlayerService2.mediaPlayer.getCurrentPosition();
        assertTrue(String.valueOf(at), at >= 20000 && at < 50000);
    }

    @Test
    public void aRefusedResumeLeavesTheToggleWorking() throws Exception {
        PlayControl.play(app);
        deliver(1);
        run(600);
        PlayControl.pause(app);
        deliver(2);
        run(10);
        assertFalse(PlayerService2.mediaPlayer.isPlaying());

        // another app holds the audio focus, so this resume is refused
        AudioManager audio = (AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Only the next focus request is refused, so the following pause toggle cannot resume.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        PlayControl.pause(app);
        deliver(3);
        run(10);
        assertFalse(PlayerService2.mediaPlayer.isPlaying());

        // the focus is free again, so the next tap resumes
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        PlayControl.pause(app);
        deliver(4);
        run(10);
        // With focus granted, the toggle resumes, so the refused attempt did not leave the toggle
        // stuck.
        assertTrue(PlayerService2.mediaPlayer.isPlaying());
    }
}
