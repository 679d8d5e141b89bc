/*
 * Lazily finds the account helper by loading a class by name and invoking its static no-argument
 * getInstance through reflection. The result is cached in a static field so later calls skip
 * reflection.
 */
package com.nj.baijiayun.module_common.base;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * 通过反射获取 module_public 中 AccountHelper 的单例实例
 */
public abstract class AccountHelperHolder {
    private static Object mLocker = new Object();
    private static AccountHelperHolder sensorsHolder;

    public static AccountHelperHolder getInstance() {
        if (null != sensorsHolder) {
            return sensorsHolder;
        }
        synchronized (mLocker) {
            try {
                Class clazz = Class.forName("com.nj.baijiayun.module_public.helper.AccountHelper");
                Method method = clazz.getDeclaredMethod("getInstance");
                // On any failure the field stays null and null is returned, so the next call tries
                // again.
                sensorsHolder = (AccountHelperHolder) method.invoke(null);
            } catch (Exception e) {
                Log.e("szfdzf", e.toString());
                e.printStackTrace();
            }
        }
        return sensorsHolder;
    }

    public abstract void logoutForNet();

}
