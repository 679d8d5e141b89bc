/*
 * Checks that AppManager tracks activities as a stack once AppUtils.init has been given the
 * application. currentActivity returns the activity set up last, and after that one is destroyed
 * it returns the earlier one. init runs before either activity is built, since only activities
 * created after it are checked.
 */
package com.nj.baijiayun.basic.manager;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.nj.baijiayun.basic.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {

    @Test
    public void currentActivityIsTheTopOfTheStack() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), AppManager.getAppManager().currentActivity());
        second.pause().stop().destroy();
        assertSame(first, AppManager.getAppManager().currentActivity());
    }
}
