/*
 * Stand-in for ARouter's launcher. init keeps the application context and creates the
 * interceptors listed for java.util.ServiceLoader; navigation completes the postcard, runs the
 * interceptors in order, and then starts the target activity with the postcard's extras on the
 * main thread. A path with no class is logged and skipped, as the library does.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter instance = new ARouter();
    private final List<IInterceptor> interceptors = new ArrayList<>();

    public static void init(Application application) {
        LogisticsCenter.init(application);
        synchronized (instance.interceptors) {
            instance.interceptors.clear();
            for (IInterceptor interceptor : ServiceLoader.load(IInterceptor.class, ARouter.class.getClassLoader())) {
                interceptor.init(application);
                instance.interceptors.add(interceptor);
            }
        }
    }

    public static ARouter getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Postcard postcard) {
        Context context = LogisticsCenter.getContext();
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            // The library also passes a lost route to a callback or degrade service; here it is
            // only logged.
            Log.w(TAG, e.getMessage());
            return null;
        }
        List<IInterceptor> chain;
        synchronized (interceptors) {
            chain = new ArrayList<>(interceptors);
        }
        // The library runs interceptors on a thread pool and interrupts the navigation when they
        // outlast its timeout; here they run on the calling thread, and a chain that never answers
        // just ends.
        intercept(context, chain, 0, postcard);
        return null;
    }

    private void intercept(Context context, List<IInterceptor> chain, int index, Postcard postcard) {
        if (index == chain.size()) {
            startActivity(context, postcard);
            return;
        }
        chain.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                intercept(context, chain, index + 1, postcard);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                Log.i(TAG, "Navigation to " + postcard.getPath() + " interrupted: " + exception);
            }
        });
    }

    private void startActivity(Context context, Postcard postcard) {
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            context.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
        }
    }
}
