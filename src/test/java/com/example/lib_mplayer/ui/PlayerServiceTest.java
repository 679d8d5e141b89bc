/*
 * Drives VideoPlayer instances from PlayerService and LocalPlayerService the way the player views
 * use them, against a local HTTP server for online video ids and a file for downloaded video. The
 * order is: listen, set a source, start. The prepared listener starts playback, the position
 * listener collects ticks and the completion listener counts ends. runUntil advances the main
 * looper in 100 ms steps so position ticks arrive in simulated time, while short real sleeps let
 * the HTTP fetch progress on other threads.
 */
package com.example.lib_mplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.lib_mplayer.playdata.PlayBean;
import com.example.lib_mplayer.player.VideoPlayer;
import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.player.base.IPlayerListener;
import com.example.lib_mplayer.player.base.VideoPlayerType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The video players' services over the Aliyun stand-in, used as the player views use them: a
 * prepared source is started, positions tick in, completion moves to the play list's next item.
 * Online sources are video ids at a VOD service on this machine (classroom.server) that serves
 * media whose length in bytes is its duration in milliseconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerServiceTest {
    /**
     * Response size in bytes for each video id; for example, v1 is 5000 bytes and so plays for
     * 5000 ms.
     */
    private static final Map<String, Integer> LENGTHS = Map.of("v1", 5000, "v2", 3000, "v60", 60000);
    private HttpServer vod;
    private final List<Long> positions = new ArrayList<>();
    private int completions;

    @Before
    public void startVod() throws Exception {
        // Port 0 lets the system pick a free port, and the property is set after start so it names
        // the actual port.
        vod = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        vod.createContext("/vod/", exchange -> {
            // A request for "/vod/v2" yields "v2", which is answered with 3000 zero bytes.
            String vid = exchange.getRequestURI().getPath().substring("/vod/".length());
            byte[] media = new byte[LENGTHS.get(vid)];
            exchange.sendResponseHeaders(200, media.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(media);
            }
        });
        vod.start();
        System.setProperty("classroom.server", "http://127.0.0.1:" + vod.getAddress().getPort());
    }

    @After
    public void stop() {
        // Stops both services' players before the server they read from goes away, and clears the
        // property the test set.
        PlayerService.stop();
        LocalPlayerService.stop();
        System.clearProperty("classroom.server");
        vod.stop(0);
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 3000 rounds, or 300 s of looper time; the assert after the loop turns a
        // timeout into a failure instead of a hang.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Listens as the player views do: a prepared source starts at once. */
    private void listen(VideoPlayer player) {
        player.setPreParedListener(player::start);
        // positions keeps every tick across both lessons, and completions counts ends so runUntil
        // can wait for the nth one.
        player.setCurrentPositionListener(positions::add);
        player.setCompletionListener(() -> completions++);
    }

    private static PlayBean lesson(int periodId, String vid) {
        PlayBean bean = new PlayBean();
        bean.setPeriodId(periodId);
        bean.setPlaySource(new AliyunPlaySource().setVid(vid).setAkId("id").setAkSecret("secret").setToken("token").setRegion("cn"));
        return bean;
    }

    @Test
    public void onlineLessonPlaysToCompletionThenTheNextOfThePlayList() throws Exception {
        VideoPlayer player = PlayerService.getMediaPlayer(RuntimeEnvironment.getApplication(), VideoPlayerType.AliPlayer);
        listen(player);
        PlayBean first = lesson(11, "v1");
        PlayBean second = lesson(12, "v2");
        PlayerService.setPlayList(Arrays.asList(first, second));

        player.setPlaySource(PlayerService.getCurrentPlayBean().getPlaySource());
        player.start();
        runUntil(() -> completions == 1);
        assertEquals(5000, player.getDuration());
        // One tick per second of media: 5000 ms gives 1000 through 5000.
        assertEquals(Arrays.asList(1000L, 2000L, 3000L, 4000L, 5000L), positions);
        assertEquals(6, player.getPlayState());
        assertFalse(PlayerService.isPlaying());

        assertTrue(PlayerService.hasNext());
        // The next bean is read before setNext moves the current position, and then the player is
        // reset and given that bean's source.
        PlayBean next = PlayerService.getNextPlayBean();
        PlayerService.setNext();
        player.reset();
        player.setPlaySource(next.getPlaySource());
        player.start();
        runUntil(() -> completions == 2);
        assertSame(second, PlayerService.getCurrentPlayBean());
        assertEquals(3000, player.getDuration());
        // positions holds both lessons' ticks, so only its last entry, 3000, is checked.
        assertEquals(3000L, (long) positions.get(positions.size() - 1));
        assertFalse(PlayerService.hasNext());
    }

    @Test
    public void downloadedFilePlaysThroughTheLocalService() throws Exception {
        // 4000 bytes, so 4000 ms of media, stored under files/video/v3.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "video/v3/v3_0.mp4");
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(new byte[4000]);
        }
        VideoPlayer player = LocalPlayerService.getMediaPlayer(RuntimeEnvironment.getApplication(), VideoPlayerType.AliPlayer);
        listen(player);
        player.setPlaySource(new AliyunPlaySource().setUrl(file.getPath()));
        player.start();
        // Waits first for playback to begin, so the final isPlaying being false shows that
        // playback ended at completion.
        runUntil(() -> LocalPlayerService.isPlaying());
        runUntil(() -> completions == 1);
        assertEquals(4000, player.getDuration());
        assertEquals(4000L, (long) positions.get(positions.size() - 1));
        assertFalse(LocalPlayerService.isPlaying());
    }

    @Test
    public void fifteenSecondSkipsStartFromThePosition() throws Exception {
        // The created service instance is what sends the skip broadcasts.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        VideoPlayer player = PlayerService.getMediaPlayer(RuntimeEnvironment.getApplication(), VideoPlayerType.AliPlayer);
        listen(player);
        player.setPlaySource(new AliyunPlaySource().setVid("v60"));
        player.start();
        runUntil(() -> positions.contains(20000L));
        // Pausing at 20000 stops the position from moving on, so only the skips change it.
        player.pause();

        // GO_15S moves 15000 ms forward, 20000 + 15000 = 35000, and BACK_15S then returns to
        // 20000.
        service.sendBroadcast(new Intent(PlayerService.GO_15S));
        runUntil(() -> positions.get(positions.size() - 1) == 35000L);
        assertEquals(35000, player.getCurrentPosition());

        service.sendBroadcast(new Intent(PlayerService.BACK_15S));
        runUntil(() -> positions.get(positions.size() - 1) == 20000L);
        assertEquals(20000, player.getCurrentPosition());
    }
}
