/*
 * Checks that RxBus keys subscriptions on an owner object and an event class. A post from a worker
 * thread reaches each owner registered for that class on the main looper, and not owners of other
 * classes. unSubscribe(owner) removes all of that owner's registrations, while other owners keep
 * theirs.
 */
package com.nj.baijiayun.basic.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusTest {
    static class DownloadDone {
    }

    static class Other {
    }

    @Test
    public void postReachesEachOwnerOfTheTypeOnMainUntilUnsubscribed() throws Exception {
        RxBus bus = RxBus.getInstanceBus();
        List<String> got = new ArrayList<>();
        Object list = new Object();
        Object page = new Object();
        // Records whether delivery happened on the main looper.
        bus.registerRxBus(list, DownloadDone.class, e -> got.add("list:" + (Looper.myLooper() == Looper.getMainLooper())));
        bus.registerRxBus(page, DownloadDone.class, e -> got.add("page"));
        bus.registerRxBus(page, Other.class, e -> got.add("other"));

        Thread worker = new Thread(() -> bus.post(new DownloadDone()));
        worker.start();
        worker.join();
        // Delivery is queued on the main looper, so it is drained before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Both DownloadDone owners were called, and the Other handler was not.
        assertEquals(2, got.size());
        assertEquals(true, got.contains("list:true") && got.contains("page"));

        bus.unSubscribe(page);
        bus.post(new DownloadDone());
        bus.post(new Other());
        shadowOf(Looper.getMainLooper()).idle();
        // With page removed, only list receives the second DownloadDone and nothing handles Other,
        // so the count goes from 2 to 3.
        assertEquals(3, got.size());
        assertEquals("list:true", got.get(2));
        // The bus is one shared instance, so the last registration is removed to keep it out of
        // later tests.
        bus.unSubscribe(list);
    }
}
