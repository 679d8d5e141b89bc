/*
 * Stand-in for EasyFloat (the library is not served): app-wide floating windows. with(activity)
 * builds one: its layout is inflated with the application's context, handed to invokeView, and
 * added to the window manager as an overlay at the given location, when the app may draw over
 * other apps (else the system's overlay settings are opened and the creation fails). A window's
 * tag is unique. ALL_TIME windows stay over every screen and are hidden while an activity of their
 * filter is resumed. Every touch is reported; a move past the touch slop drags the window (its
 * children get a cancel instead of a click), and RESULT_SIDE moves it to the nearer side on
 * release. dismissAppFloat removes the window of a tag.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EasyFloat {
    private static final Map<String, FloatWindow> windows = new LinkedHashMap<>();
    private static Application application;

    /**
     * The isDebug flag is ignored in this stub, while the library uses it to turn on its debug
     * logging.
     */
    public static void init(Application app, boolean isDebug) {
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                for (FloatWindow window : windows.values()) {
                    window.setShown(!window.filter.contains(activity.getClass()));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Builder with(Activity activity) {
        init(activity.getApplication(), false);
        return new Builder(activity);
    }

    public static void dismissAppFloat(Context context, String tag) {
        FloatWindow window = windows.remove(tag);
        if (window != null) {
            window.windowManager.removeView(window);
            if (window.callbacks != null) {
                window.callbacks.dismiss();
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private String tag;
        private SidePattern sidePattern;
        private Class<?>[] filter = new Class<?>[0];
        private OnInvokeView invokeView;
        private int layout;
        private int x;
        private int y;
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setFilter(Class<?>... filter) {
            this.filter = filter;
            return this;
        }

        /**
         * The pattern is ignored here, so every window behaves as ALL_TIME. In the library, other
         * patterns such as CURRENT_ACTIVITY, FOREGROUND or BACKGROUND change where and when the
         * window shows.
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder invokeView(OnInvokeView invokeView) {
            this.invokeView = invokeView;
            return this;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            // Without the overlay permission, this stub only opens the system settings screen and
            // reports a failed creation at once; no window is made even if the user grants the
            // permission later. The library instead asks for the permission and creates the window
            // when it is granted.
            if (!PermissionUtils.checkPermission(activity)) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                failed("no permission to draw over other apps");
            } else if (windows.containsKey(tag)) {
                failed("a floating window with tag " + tag + " is already shown");
            } else {
                FloatWindow window = new FloatWindow(this);
                windows.put(tag, window);
                window.windowManager.addView(window, window.params);
                if (callbacks != null) {
                    callbacks.createdResult(true, null, window);
                }
                window.setShown(!window.filter.contains(activity.getClass()));
            }
        }

        private void failed(String msg) {
            if (callbacks != null) {
                callbacks.createdResult(false, msg, null);
            }
        }
    }

    /** The window's root: reports every touch and drags the window past the touch slop. */
    private static class FloatWindow extends FrameLayout {
        final WindowManager windowManager;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final Set<Class<?>> filter;
        final OnFloatCallbacks callbacks;
        private final SidePattern sidePattern;
        private final int touchSlop;
        private boolean shown = true;
        private boolean moving;
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        FloatWindow(Builder builder) {
            super(builder.activity.getApplicationContext());
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            filter = new HashSet<>(Arrays.asList(builder.filter));
            callbacks = builder.callbacks;
            sidePattern = builder.sidePattern;
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            LayoutInflater.from(getContext()).inflate(builder.layout, this, true);
            if (builder.invokeView != null) {
                builder.invokeView.invoke(this);
            }
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.x = builder.x;
            params.y = builder.y;
        }

        void setShown(boolean show) {
            if (show == shown) {
                return;
            }
            shown = show;
            setVisibility(show ? VISIBLE : GONE);
            if (callbacks != null) {
                if (show) {
                    callbacks.show(this);
                } else {
                    callbacks.hide(this);
                }
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (callbacks != null) {
                callbacks.touchEvent(this, event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    moving = false;
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (!moving && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        moving = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (moving) {
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(this, params);
                        if (callbacks != null) {
                            callbacks.drag(this, event);
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (moving) {
                        // The snap to the nearer side is a single jump with no animation here, and
                        // the vertical position is not clamped to the screen, while the library
                        // animates the move to the edge.
                        if (sidePattern == SidePattern.RESULT_SIDE) {
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            params.x = params.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth();
                            windowManager.updateViewLayout(this, params);
                        }
                        if (callbacks != null) {
                            callbacks.dragEnd(this);
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
