/*
 * Keeps two pending scheme URLs, one to handle after login and one from opening the app, as
 * separate keys in the scheme_jump preferences group, using the application context from AppUtils.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class SchemeHelper {
    private static final String SCHEME_JUMP = "scheme_jump";
    private static final String AFTER_LOGIN = "after_login";
    private static final String OPEN_APP = "open_app";

    public static void saveSchemeAfterLogin(String url) {
        SharedPrefsUtil.putValue(AppUtils.getContext(), SCHEME_JUMP, AFTER_LOGIN, url);
    }

    public static String getSchemeAfterLogin() {
        return SharedPrefsUtil.getValue(AppUtils.getContext(), SCHEME_JUMP, AFTER_LOGIN, "");
    }

    /**
     * Clearing writes an empty string rather than removing the key, so the getter returns "" both
     * after a clear and when nothing was ever saved.
     */
    public static void clearSchemeAfterLogin() {
        SharedPrefsUtil.putValue(AppUtils.getContext(), SCHEME_JUMP, AFTER_LOGIN, "");
    }

    public static void saveSchemeOpenApp(String url) {
        SharedPrefsUtil.putValue(AppUtils.getContext(), SCHEME_JUMP, OPEN_APP, url);
    }

    public static String getSchemeOpenApp() {
        return SharedPrefsUtil.getValue(AppUtils.getContext(), SCHEME_JUMP, OPEN_APP, "");
    }

    public static void clearSchemeOpenApp() {
        // Same empty-string clearing as clearSchemeAfterLogin, applied to the open-app key.
        SharedPrefsUtil.putValue(AppUtils.getContext(), SCHEME_JUMP, OPEN_APP, "");
    }
}
