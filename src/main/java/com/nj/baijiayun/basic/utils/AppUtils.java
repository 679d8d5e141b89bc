/*
 * Holds the application Context for code that has none at hand. The app calls init once when it
 * starts (before FilePathHelper is first touched, whose static fields read the Context); init also
 * registers AppManager for the activity lifecycle so that the activity stack is kept.
 */
package com.nj.baijiayun.basic.utils;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.nj.baijiayun.basic.manager.AppManager;

public class AppUtils {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 系统是否开启了自动旋转
     */
    public static boolean isScreenAutoRotate(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
