/*
 * Reads and writes single values in a named SharedPreferences file, one overload per value type,
 * and clears a whole file.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    private static SharedPreferences sp(Context context, String name) {
        // All files are private to the app; the same name always opens the same file, shared by
        // every caller that uses it.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String name, String key, boolean value) {
        // apply updates memory at once, so a later getValue sees the value, while the disk write
        // happens in the background.
        sp(context, name).edit().putBoolean(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, int value) {
        sp(context, name).edit().putInt(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, long value) {
        sp(context, name).edit().putLong(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, float value) {
        sp(context, name).edit().putFloat(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, String value) {
        // Storing "" keeps a key with an empty string rather than removing it; readers here treat
        // empty as nothing saved.
        sp(context, name).edit().putString(key, value).apply();
    }

    public static boolean getValue(Context context, String name, String key, boolean defValue) {
        // Reading a key with a type other than the one it was stored with throws
        // ClassCastException.
        return sp(context, name).getBoolean(key, defValue);
    }

    public static int getValue(Context context, String name, String key, int defValue) {
        // The overload is picked by the default's static type, e.g. 0 reads an int and 0L reads a
        // long, so the literal must match how the key was written.
        return sp(context, name).getInt(key, defValue);
    }

    public static long getValue(Context context, String name, String key, long defValue) {
        return sp(context, name).getLong(key, defValue);
    }

    public static float getValue(Context context, String name, String key, float defValue) {
        return sp(context, name).getFloat(key, defValue);
    }

    public static String getValue(Context context, String name, String key, String defValue) {
        return sp(context, name).getString(key, defValue);
    }

    /**
     * 清空整个sp文件
     */
    public static void clearName(Context context, String name) {
        // Every key in the named file goes, including keys written by other callers sharing that
        // name.
        sp(context, name).edit().clear().apply();
    }
}
