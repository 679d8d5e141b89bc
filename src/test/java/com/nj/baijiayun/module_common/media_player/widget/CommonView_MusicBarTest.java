/*
 * The mini audio bar: it appears with the track's title when playback starts, hides when it stops,
 * and a tap on it opens the lesson's route with the course type, course, chapter and isClose.
 */
package com.nj.baijiayun.module_common.media_player.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.lib_mplayer.playdata.PlayBean;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.media_player.PlayControlTest;
import com.nj.baijiayun.module_common.media_player.PlayList;
import com.nj.baijiayun.module_common.media_player.event.PlayerAnimEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonView_MusicBarTest {
    /**
     * The Robolectric application, used to initialise AppUtils and to read back the activity the
     * tap started.
     */
    private Application app;
    private CommonView_MusicBar bar;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        // The tap test expects PlayControlTest.LessonActivity as the started component, so it is
        // declared on the app before the bar exists.
        PlayControlTest.LessonActivity.declare(app);
        // The current play bean supplies what the tests check: the title shown on playing, and
        // course type 3, course 7 and chapter 12 in the tap's intent.
        PlayBean bean = new PlayBean();
        bean.setTitle("第一课 声母");
        bean.setCourseId(7);
        bean.setChapterId(12);
        bean.setCourseType(3);
        PlayList.setCurrentPlayBean(bean);
        bar = new CommonView_MusicBar(app, null);
        // No layout inflater builds this bar, so onFinishInflate is called directly.
        bar.onFinishInflate();
        bar.setSource(null, null);
    }

    @After
    public void tearDown() {
        // Every test posts to the shared default EventBus, so without unregistering, a bar from an
        // earlier test would keep receiving later tests' events.
        EventBus.getDefault().unregister(bar);
    }

    @Test
    public void showsThePlayingTrackAndHidesOnStop() {
        // Before any player event arrives, the bar starts hidden.
        assertEquals(View.GONE, bar.getVisibility());
        EventBus.getDefault().post(new PlayerAnimEvent(PlayerAnimEvent.Status_playing));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("第一课 声母", ((TextView) bar.findViewById(R.id.tv_media_name)).getText().toString());

        EventBus.getDefault().post(new PlayerAnimEvent(PlayerAnimEvent.Status_stop));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void tapOpensTheLessonWithItsIds() {
        bar.findViewById(R.id.rl_content).performClick();
        // Runs whatever the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayControlTest.LessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("courseType", 0));
        assertEquals(7, started.getIntExtra("courseId", 0));
        assertEquals(12, started.getIntExtra("chapterId", 0));
        // The default passed is true, so this passes only if the extra is present and false.
        assertFalse(started.getBooleanExtra("isClose", true));
    }
}
