/*
 * Whether the bundled H5 packages have been unpacked once, kept in the H5 cache's preferences.
 */
package com.example.module_html.h5localcache.utils;

import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class SPUtils {
    private static final String NAME = "h5_cache";
    private static final String KEY_UNPACK_RES = "is_unpack_res";

    public static boolean isUnpackRes() {
        return SharedPrefsUtil.getValue(AppHtmlUtils.getContext(), NAME, KEY_UNPACK_RES, false);
    }

    public static void saveIsUnPackRes(boolean unpack) {
        SharedPrefsUtil.putValue(AppHtmlUtils.getContext(), NAME, KEY_UNPACK_RES, unpack);
    }
}
