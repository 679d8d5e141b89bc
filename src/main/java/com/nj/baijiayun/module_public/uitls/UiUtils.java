/*
 * Screen-metric and bitmap helpers for Android views, all static. Density, density dpi and screen
 * size are read once from the default display through the application context from
 * Utilities.getApplicationContext(). They are cached in static fields where zero means not yet
 * read, and onConfigurationChanged clears them so the next getter reads them again. The dp, px and
 * sp conversions and the screen-diagonal calculation all build on these cached values. The two
 * reflection helpers reach into framework classes and silently swallow every exception they list.
 */
package com.nj.baijiayun.module_public.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UiUtils {

    static final int MIN_MEMORY_CLASS = 48;
    static final int MIN_SYSTEM_FREE_MEM_TO_ENABLE_HARDWRE_ACCELERATION = 32 * 1024 * 1024;
    static final int MIN_SYSTEM_PHYSICAL_MEM_TO_ENABLE_HARDWRE_ACCELERATION = 320 * 1024;

    static final int MIN_PHYSCIAL_MEM_TO_ENABLE_DRAWING_CACHE = 256 * 1024;
    static final int MIN_HEAP_TO_ENABLE_DRAWING_CACHE = 24;
    static final int MIN_PHYSCIAL_MEM_TO_ENABLE_DRAWING_CACHE_ICS = 320 * 1024;
    static final int MIN_HEAP_TO_ENABLE_DRAWING_CACHE_ICS = 32;

    static final int MIN_SDK_LEVEL = 11;

    static int sShouldEnableHardwareAcceleration = -1;
    static int sShouldEnableDrawingCache = -1;

    /**
     * Decodes with inScaled false so the pixels keep the resource's own size, then tags the bitmap
     * with the current display density dpi so it is drawn as though it were native to this screen.
     */
    public static Bitmap decodeBitmapWithoutScale(int resourceId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Resources resources = Utilities.getApplicationContext().getResources();
        // decodeResource returns null when the resource cannot be decoded, and then the setDensity
        // call below throws NullPointerException.
        Bitmap mBitmap = BitmapFactory.decodeResource(resources, resourceId, options);
        mBitmap.setDensity(resources.getDisplayMetrics().densityDpi);
        return mBitmap;
    }

    /**
     * Unlike decodeBitmapWithoutScale, inScaled is true, so the framework scales the resource to
     * the target density while decoding; the result is then tagged with the display density dpi.
     */
    public static Bitmap decodeBitmap(Resources res, int resId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inScaled = true;
        Bitmap bmp = BitmapFactory.decodeResource(res, resId, options);
        bmp.setDensity(Utilities.getApplicationContext().getResources().getDisplayMetrics().densityDpi);
        return bmp;
    }

    // 通过反射清除InputMethodManager持有的View引用
    public static void destroyIMM() {
        try {
            // The class is loaded through the system class loader, and each field is looked up by
            // name; if any name is absent, NoSuchFieldException ends the method and leaves the
            // later fields untouched.
            Class<?> clz = ClassLoader.getSystemClassLoader().loadClass("android.view.inputmethod.InputMethodManager");
            Field inputMethodManagerField = clz.getDeclaredField("sInstance");
            inputMethodManagerField.setAccessible(true);
            // get(null) reads the static instance field; if it is null, the set calls on instance
            // fields throw NullPointerException, which the catch absorbs.
            final Object imm = inputMethodManagerField.get(null);
            Field cur_root_view = clz.getDeclaredField("mCurRootView");
            cur_root_view.setAccessible(true);
            cur_root_view.set(imm, null);
            Field serviced_view = clz.getDeclaredField("mServedView");
            serviced_view.setAccessible(true);
            serviced_view.set(imm, null);
            Field next_serviced_view = clz.getDeclaredField("mNextServedView");
            next_serviced_view.setAccessible(true);
            next_serviced_view.set(imm, null);
        } catch (ClassNotFoundException | SecurityException | IllegalArgumentException | IllegalAccessException
                | NoSuchFieldException | NullPointerException e) {
        }
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dipToPx(float dipValue) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        final float scale = getDensity();
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dipToPx(int dipValue) {
        float density = getDensity();
        return (int) (dipValue * density + 0.5f);
    }

    public static float dipToPxFloat(int dipValue) {
        final float scale = getDensity();
        // The 0.5 offset is kept although nothing is truncated, so the float result is half a
        // pixel above the exact product.
        return (dipValue * scale + 0.5f);
    }

    public static void disableHardwareAcceleration() {
        // On API level 10 or below the method returns at once; otherwise it calls the static
        // disable(boolean) of android.view.HardwareRenderer with true through reflection, and any
        // listed failure, such as the class or method being absent, is silently ignored.
        if (Build.VERSION.SDK_INT <= 10) {
            return;
        }
        try {
            Class<?> clazz = ClassLoader.getSystemClassLoader().loadClass("android.view.HardwareRenderer");
            if (clazz != null) {
                Method m = clazz.getDeclaredMethod("disable", new Class[]{Boolean.TYPE});
                m.setAccessible(true);
                m.invoke(null, new Object[]{true});
            }
        } catch (SecurityException | ClassNotFoundException | NoSuchMethodException | IllegalArgumentException
                | IllegalAccessException | InvocationTargetException e) {
        }
    }

    /**
     * Zero means not yet read; the value stays cached until onConfigurationChanged clears it.
     */
    private static float sDensity = 0;

    public static float getDensity() {
        // On first use, DisplayMetrics.density is read from the default display; later calls
        // return the cached value without querying the display.
        if (sDensity == 0) {

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm2 = (WindowManager) Utilities.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display2 = wm2.getDefaultDisplay();
            display2.getMetrics(metrics);
            sDensity = metrics.density;
        }
        return sDensity;
    }

    private static int sDensityDpi = 0;

    public static int getDensityDpi() {
        // Same lazy pattern as getDensity, caching the integer densityDpi instead.
        if (sDensityDpi == 0) {

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm2 = (WindowManager) Utilities.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display2 = wm2.getDefaultDisplay();
            display2.getMetrics(metrics);
            sDensityDpi = metrics.densityDpi;
        }
        return sDensityDpi;
    }

    private static int sScreenWidth = 0;
    private static int sScreenHeight = 0;

    /**
     * Fills both cached dimensions in one pass, then swaps them if needed so sScreenHeight always
     * holds the longer side, independent of orientation.
     */
    private static synchronized void initScreenHeightWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) Utilities.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        // Example: a landscape reading of 2340x1080 is stored as width 1080 and height 2340.
        if (sScreenHeight < sScreenWidth) {
            int t = sScreenHeight;
            sScreenHeight = sScreenWidth;
            sScreenWidth = t;
        }
    }

    public static int getScreenWidthPixels() {
        // Returns the shorter screen side, not the current horizontal extent.
        if (sScreenWidth == 0) {
            initScreenHeightWidth();
        }
        return sScreenWidth;
    }


    public static int getScreenHeightPixels() {
        // Returns the longer screen side, whatever the current orientation.
        if (sScreenHeight == 0) {
            initScreenHeightWidth();
        }
        return sScreenHeight;
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     */
    public static int pxToDip(int pxValue) {
        final float scale = getDensity();
        // Divides by density and rounds: 28 px at density 2.75 is 10.18 + 0.5, which truncates to
        // 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将Bitmap缩放到width*height，成功则返回缩放之后的Bitmap对象，原Bitmap会被回收；参数无效时返回原Bitmap。
     *
     * @param bitmap 原始Bitmap
     * @param width  要缩放到的宽度
     * @param height 要缩放到的高度
     * @param config Bitmap config
     * @return 缩放完之后的Bitmap对像, 如果bitmap为null或已回收, 返回null
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, Config config) {
        // A null or recycled input yields null before any size check.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // A matching size returns the input itself, which is not recycled.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        // A nonpositive width or height or a null config also returns the original, unrecycled
        // bitmap.
        if (bitmap == null || width <= 0 || height <= 0 || config == null) {
            return bitmap;
        }
        Bitmap outBitmap = Bitmap.createBitmap(width, height, config);
        outBitmap.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // The source rectangle covers the whole input and the destination the whole output, so the
        // aspect ratio is not preserved when the sizes differ in shape.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width, height), paint);
        // The input is recycled here, so callers must drop their reference to it and use only the
        // returned bitmap.
        bitmap.recycle();
        return outBitmap;
    }

    public static void setDrawingParameters(View view, boolean useDrawingCache) {
        // One flag drives every setting: true lets the view draw and caches its drawing, while
        // false marks it willNotDraw and turns caching off. ViewGroups also get
        // setAlwaysDrawnWithCacheEnabled, and a null view is ignored.
        if (view != null) {
            view.setWillNotDraw(!useDrawingCache);
            view.setDrawingCacheEnabled(useDrawingCache);
            view.setWillNotCacheDrawing(!useDrawingCache);
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setAlwaysDrawnWithCacheEnabled(useDrawingCache);
            }
        }
    }

    /**
     * 将sp值转换为px值（按density换算）
     */
    public static int spToPx(float spValue) {
        // Scales by density, not scaledDensity, so the user's font-size setting has no effect on
        // the result.
        final float scale = getDensity();
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Shared scratch rectangle reused on every call instead of allocating a new one.
     */
    private static Rect sRectStatusBar = new Rect();

    public static int getStatusBarHeight(Activity ctx) {
        int statusBarHeight = 0;

        if (ctx != null) {
            // The top of the decor view's visible display frame is taken as the status bar height;
            // a null activity or a top of zero or less gives 0.
            ctx.getWindow().getDecorView().getWindowVisibleDisplayFrame(sRectStatusBar);

            if (sRectStatusBar.top > 0) {
                statusBarHeight = sRectStatusBar.top;
            }
        }

        return statusBarHeight;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        // Clears the cached metrics so the next getter reads them again; mScreenInches is not
        // cleared, so getScreenSizeOfDevice keeps its first result.
        sDensity = 0;
        sDensityDpi = 0;
        sScreenWidth = 0;
        sScreenHeight = 0;
    }


    /**
     * Cached diagonal in inches; zero means not yet computed.
     */
    private static double mScreenInches = 0;
    private static Integer mRealScreenHeight = 0;

    public static double getScreenSizeOfDevice() {
        if (mScreenInches == 0) {
            int width = UiUtils.getScreenWidthPixels();
            int height = UiUtils.getScreenHeightPixels();
            float density = UiUtils.getDensity();
            double screenDiagonal = Math.sqrt(Math.pow((double) width, 2.0d) + Math.pow((double) height, 2.0d));
            // Divides the pixel diagonal by density times 160, the nominal dpi, not by physical
            // xdpi or ydpi: 1080x2340 at density 2.75 gives about 2577 px over 440, about 5.86
            // inches.
            double d = density * 160.0f;
            mScreenInches = screenDiagonal / d;
        }
        return mScreenInches;
    }

}
