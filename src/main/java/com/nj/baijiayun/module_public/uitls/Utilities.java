/*
 * Process-wide static helpers for app environment data. initEnvironment stores the application
 * context and main process name. The getters read from that context and cache their results in
 * static fields. Other helpers close resources quietly, adjust the Dalvik heap through reflection,
 * check external storage, and report the locale language. The resources, version-name and
 * screen-size helpers need initEnvironment to have run first.
 */
package com.nj.baijiayun.module_public.uitls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class Utilities {
    /**
     * Volatile so every thread sees the latest value. It starts as "1" until some code assigns it,
     * and getUserId returns whatever it holds at the time.
     */
    public static volatile String userId = "1";
    public static String getUserId() {
        return userId;
    }

    static Context sApplicationContext;
    static Integer sVersionCode;

    private static Boolean sIsLargeScreen;

    /**
     * Must run before getResources, getVersionName or isLargeScreen. getApplicationContext throws
     * IllegalStateException until it has run, and getResources dereferences the stored context
     * directly.
     */
    public static void initEnvironment(Context applicationContext, String mainProcessName) {
        sApplicationContext = applicationContext;
        sMainProcessName = mainProcessName;
    }

    static Resources sResources;
    /**
     * Fetches the Resources of the stored context on the first call and reuses them afterwards.
     * Before initEnvironment the context is null, so this throws NullPointerException.
     */
    public static Resources getResources() {
        if (sResources == null) {
            sResources = sApplicationContext.getResources();
        }
        return sResources;
    }




    /**
     * Returns the main process name given to initEnvironment; it reads nothing from the context.
     * It is null before initialization.
     */
    public static String getPackageName() {
        return sMainProcessName;
    }
    static String sMainProcessName;

    public static Context getApplicationContext() {
        if (null == sApplicationContext) {
            throw new IllegalStateException("Common library is used before initialize!");
        }
        return sApplicationContext;
    }

    static String sVersionName;
    /**
     * Looks up the version code once and caches it. If the context is not set yet or the lookup
     * fails, it returns 0 and leaves the cache null, so a later call tries again.
     */
    public static int getVersionCode() {
        if (sVersionCode == null && sApplicationContext != null) {
            try {
                sVersionCode = sApplicationContext.getPackageManager().getPackageInfo(
                        sApplicationContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sVersionCode != null ? sVersionCode : 0;
    }

    /**
     * Unlike getVersionCode, it does not check the context first, so it needs initEnvironment. A
     * failed lookup leaves null, and a null or empty cached value is fetched again on the next
     * call.
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(sVersionName)) {
            try {
                sVersionName = sApplicationContext.getPackageManager().getPackageInfo(
                        sApplicationContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sVersionName;
    }

    /**
     * Reaches the Dalvik VMRuntime through reflection to set a minimum heap size and a target
     * utilization of 0.85. Every listed reflection exception is swallowed, so runtimes without
     * that class or those methods leave the heap as it was.
     */
    public static void setVmMemoryPolicy() {
        try {
            Class<?> vmRuntime = ClassLoader.getSystemClassLoader().loadClass("dalvik.system.VMRuntime");
            Method getRt = vmRuntime.getMethod("getRuntime", new Class[0]);
            Method setMininumHeapSize = vmRuntime.getMethod("setMinimumHeapSize", Long.TYPE);
            Method setTargetHeapUtilization = vmRuntime.getMethod("setTargetHeapUtilization", Float.TYPE);

            // Example: on API 10 or lower the minimum is 8 * 1024 * 1024 = 8388608 bytes;
            // otherwise it is 12 * 1024 * 1024 = 12582912 bytes.
            int minimumHeapSize = (Build.VERSION.SDK_INT <= 10) ? 8 : 12;
            Object runtime = getRt.invoke(null, new Object[0]);
            setMininumHeapSize.invoke(runtime, minimumHeapSize * 1024 * 1024);
            setTargetHeapUtilization.invoke(runtime, 0.85f);
        } catch (ClassNotFoundException ignored) {
        } catch (SecurityException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }


    public static boolean isSDCardMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Null is ignored, and every Throwable from close is swallowed, so calling this from cleanup
     * code never raises. The Cursor and SQLiteDatabase overloads below behave the same way.
     */
    public static void silentlyClose(Closeable obj) {
        if (null != obj) {
            try {
                obj.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void silentlyClose(Cursor cursor) {
        if (null != cursor) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void silentlyClose(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Masks the size bits out of screenLayout and counts LARGE or XLARGE as large. The answer is
     * cached for the life of the process, so a later configuration change does not update it.
     */
    public static boolean isLargeScreen() {
        if (sIsLargeScreen == null) {
            int xlargeBit = Configuration.SCREENLAYOUT_SIZE_XLARGE;
            int largeBit = Configuration.SCREENLAYOUT_SIZE_LARGE;
            int size = getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            sIsLargeScreen = size == xlargeBit || size == largeBit;
        }
        return sIsLargeScreen;
    }

    /**
     * The array must hold at least one element, because the last item is appended after the loop
     * to avoid a trailing comma. For message "a" and {1,2,3}, the builder ends as a:[1,2,3].
     */
    public static void printArray(String message, int[] array) {
        StringBuilder sb = new StringBuilder();
        sb.append(message == null ? "" : message).append(":[");
        for (int i = 0; i < array.length - 1; i++) {
            sb.append(array[i]).append(",");
        }
        sb.append(array[array.length - 1]).append("]");
    }

    public static void printArray(String message, float[] array) {
        StringBuilder sb = new StringBuilder();
        sb.append(message == null ? "" : message).append(":[");
        for (int i = 0; i < array.length - 1; i++) {
            sb.append(array[i]).append(",");
        }
        sb.append(array[array.length - 1]).append("]");
    }

    public static void printArray(String message, Object[] array) {
        StringBuilder sb = new StringBuilder();
        sb.append(message == null ? "" : message).append(":[");
        for (int i = 0; i < array.length - 1; i++) {
            sb.append(array[i]).append(",");
        }
        sb.append(array[array.length - 1]).append("]");
    }

    /**
     * True on API 8 and above.
     */
    public static boolean supportVelocityWithParam() {
        return Build.VERSION.SDK_INT >= 8;
    }
}
