/*
 * Stand-in for the Baijiayun SDK's string helper (com.baijiahulian.common.utils.StringUtils), which
 * no registry serves: isEmpty, true for null and "".
 */
package com.baijiahulian.common.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
