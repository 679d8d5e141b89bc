/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served): an app-wide floating window. with(activity)
 * builds one: show() inflates its layout, hands the view to invokeView, and adds it to the
 * application's WindowManager as an overlay at the given location, keyed by its tag; without the
 * overlay permission nothing is added and createdResult reports false. dismissAppFloat removes the
 * window of a tag and tells its callbacks. Side and show patterns and filters are kept, not
 * applied (the window is shown over every screen).
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, EasyFloat> SHOWN = new HashMap<>();

    private final Activity activity;
    private String tag = "default";
    private int layoutId;
    private int x;
    private int y;
    private OnInvokeView invokeView;
    private OnFloatCallbacks callbacks;
    private View view;

    private EasyFloat(Activity activity) {
        this.activity = activity;
    }

    public static EasyFloat with(Activity activity) {
        return new EasyFloat(activity);
    }

    public EasyFloat setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyFloat setSidePattern(SidePattern pattern) {
        return this;
    }

    public EasyFloat setShowPattern(ShowPattern pattern) {
        return this;
    }

    public EasyFloat setFilter(Class<?>... filter) {
        return this;
    }

    public EasyFloat setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyFloat invokeView(OnInvokeView invokeView) {
        this.invokeView = invokeView;
        return this;
    }

    public EasyFloat setLocation(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public EasyFloat registerCallbacks(OnFloatCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public void show() {
        if (!PermissionUtils.checkPermission(activity)) {
            if (callbacks != null) {
                callbacks.createdResult(false, "no overlay permission", null);
            }
            return;
        }
        dismissAppFloat(activity, tag);
        view = LayoutInflater.from(activity).inflate(layoutId, null);
        if (invokeView != null) {
            invokeView.invoke(view);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        windowManager(activity).addView(view, params);
        SHOWN.put(tag, this);
        if (callbacks != null) {
            callbacks.createdResult(true, null, view);
            callbacks.show(view);
        }
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static void dismissAppFloat(Context context, String tag) {
        EasyFloat shown = SHOWN.remove(tag);
        if (shown == null) {
            return;
        }
        windowManager(context).removeView(shown.view);
        if (shown.callbacks != null) {
            shown.callbacks.dismiss();
        }
    }
}
