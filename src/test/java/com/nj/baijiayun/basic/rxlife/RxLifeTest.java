/*
 * Checks that RxLife.asOnMain binds a stream to a FragmentActivity. Values from any thread are
 * delivered on the main looper, and destroying the activity disposes the subscription, so the
 * source loses its observer and later values are dropped.
 */
package com.nj.baijiayun.basic.rxlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxLifeTest {

    @Test
    public void deliversOnMainAndStopsWhenTheOwnerIsDestroyed() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PublishSubject<Integer> source = PublishSubject.create();
        List<Boolean> onMain = new ArrayList<>();
        // subscribeOn(io) makes the subscription reach the subject on a background thread, after
        // this statement returns.
        source.subscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(controller.get()))
                .subscribe(i -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));

        // the subscription reaches the subject on an io thread
        for (int i = 0; i < 500 && !source.hasObservers(); i++) {
            // The wait is at most 500 tries of 2 ms each, about one second.
            Thread.sleep(2);
        }
        // The value is emitted off the main thread, so arriving on main proves the observer was
        // switched there.
        Thread worker = new Thread(() -> source.onNext(1));
        worker.start();
        worker.join();
        // The observer's delivery is queued on the main looper until this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, onMain.size());
        assertEquals(true, onMain.get(0));

        controller.pause().stop().destroy();
        // Destroying the owner disposes the chain, so the subject has no observers left.
        assertFalse(source.hasObservers());
        source.onNext(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The value emitted after destroy is not delivered, so the count stays at 1.
        assertEquals(1, onMain.size());
    }
}
