/*
 * Stores and reads a flag in the "app_update_show" preferences, keyed by "show_pop" plus version
 * code plus date string, so each version and day is tracked separately.
 */
package com.nj.baijiayun.module_public.helper.update;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class UpdateShowHelper {
    public static String APP_UPDATE_SHOW = "app_update_show";
    public static String SHOW_POP = "show_pop";

    /**
     * Returns false when no key exists for that version and date.
     */
    public static boolean getShowPop(int version_code, String date) {
        return SharedPrefsUtil.getValue(AppUtils.getContext(), APP_UPDATE_SHOW, SHOW_POP+version_code+date, false);
    }

    public static void setShowPop(int version_code, String date) {
        SharedPrefsUtil.putValue(AppUtils.getContext(), APP_UPDATE_SHOW, SHOW_POP+version_code+date, true);
    }
}
