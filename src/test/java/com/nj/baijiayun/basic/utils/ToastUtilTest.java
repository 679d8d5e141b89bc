/*
 * Checks ToastUtil under Robolectric's ShadowToast in two ways. First, a later message cancels the
 * toast already on screen and replaces it with a short one. Second, a call from a background
 * thread returns at once, and its toast appears only after the main looper runs.
 */
package com.nj.baijiayun.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilTest {

    @Test
    public void aNewMessageReplacesTheShownToast() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtil.show(app, "first");
        Toast first = ShadowToast.getLatestToast();
        ToastUtil.shortShow(app, "second");
        // The first toast must be cancelled, not left showing under the second one.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void aWorkersToastShowsOnTheMainThreadAndTheWorkerGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> ToastUtil.shortShow(app, "from a worker"));
        // A daemon worker cannot keep the JVM alive if shortShow ever blocks.
        worker.setDaemon(true);
        worker.start();
        // The join is capped at 5 s, and the isAlive check that follows fails the test if
        // shortShow waited on the main thread instead of returning.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // The toast is posted to the main looper, so nothing shows until that looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from a worker", ShadowToast.getTextOfLatestToast());
    }
}
