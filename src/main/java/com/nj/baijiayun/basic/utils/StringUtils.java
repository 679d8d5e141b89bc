/*
 * Tells whether a string is null or empty.
 */
package com.nj.baijiayun.basic.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
