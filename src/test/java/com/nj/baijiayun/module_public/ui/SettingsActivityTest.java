package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.Test;

public class SettingsActivityTest extends ScreenCase {

    @Test
    public void signOutForgetsTheAccountAndCloses() {
        signIn("13800000001", "123456");
        SettingsActivity activity = open(SettingsActivity.class);
        tap(activity, R.id.tv_logout);
        assertFalse(AccountHelper.getInstance().isLogin());
        assertTrue(activity.isFinishing());
    }
}
