/*
 * Stores and reads one boolean flag in the SharedPreferences file "learn_tip" under key
 * "learn_tip_show". get returns false until set has been called.
 */
package com.nj.baijiayun.module_course.helper;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;

public class LearnTipHelper {
    public static final String LEARN_TIP_NAME = "learn_tip";
    public static final String LEARN_TIP_SHOW = "learn_tip_show";

    public static void set(boolean b) {
        SharedPrefsUtil.putValue(AppUtils.getContext(), LEARN_TIP_NAME, LEARN_TIP_SHOW, b);
    }

    public static boolean get() {
        return SharedPrefsUtil.getValue(AppUtils.getContext(), LEARN_TIP_NAME, LEARN_TIP_SHOW, false);
    }

}
