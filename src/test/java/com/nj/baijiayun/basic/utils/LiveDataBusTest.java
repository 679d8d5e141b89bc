/*
 * Checks that LiveDataBus shares channels by key. A value posted through the untyped
 * with("pay_success") reaches an observer registered through the typed with("pay_success",
 * Boolean.class). An observer on another key receives nothing.
 */
package com.nj.baijiayun.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.nj.baijiayun.module_public.PublicPagesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDataBusTest {

    @Test
    public void untypedPostReachesTypedObserverOfTheSameKey() throws Exception {
        PublicPagesServer.emptyBus();
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> paid = new ArrayList<>();
        LiveDataBus.get().with("pay_success", Boolean.class).observe(owner, paid::add);
        // Adds null if it ever fires, so a size of 1 shows that the other key stayed silent.
        LiveDataBus.get().with("other_channel", Boolean.class).observe(owner, b -> paid.add(null));

        // postValue hands the value to the main thread, so the looper is idled before the check.
        LiveDataBus.get().with("pay_success").postValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, paid.size());
        assertEquals(Boolean.TRUE, paid.get(0));
    }
}
