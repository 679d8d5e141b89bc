/*
 * Stand-in for ARouter's TextUtils: the empty-text check.
 */
package com.alibaba.android.arouter.utils;

public class TextUtils {
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
