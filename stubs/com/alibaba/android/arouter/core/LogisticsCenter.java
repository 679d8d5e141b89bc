/*
 * Stand-in for ARouter's LogisticsCenter. The library reads generated route tables out of the
 * APK's dex files; here the table is built from the activities the manifest declares, each
 * registered under the path of its @Route annotation. A path that is not found makes the table be
 * read again once, so activities added later are seen too.
 */
package com.alibaba.android.arouter.core;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public class LogisticsCenter {
    private static Context mContext;
    private static final Map<String, Class<?>> routes = new HashMap<>();

    public static synchronized void init(Context context) {
        mContext = context;
        routes.clear();
    }

    public static Context getContext() {
        if (mContext == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return mContext;
    }

    public static synchronized void completion(Postcard postcard) {
        Class<?> destination = routes.get(postcard.getPath());
        if (destination == null) {
            loadRoutes();
            destination = routes.get(postcard.getPath());
        }
        if (destination == null) {
            throw new NoRouteFoundException("ARouter::There is no route match the path [" + postcard.getPath() + "]");
        }
        postcard.setDestination(destination);
    }

    private static void loadRoutes() {
        Context context = getContext();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.activities == null) {
            return;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> clazz = Class.forName(activity.name, false, LogisticsCenter.class.getClassLoader());
                Route route = clazz.getAnnotation(Route.class);
                if (route != null) {
                    routes.put(route.path(), clazz);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // a declared activity that is not built carries no route
            }
        }
    }
}
