/*
 * Covers the settings screen's account rows: WeChat binding and sign-out for a signed-in user, and
 * the redirect to sign-in for a signed-out one.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.Test;

public class SettingsActivityTest extends ScreenCase {

    @Test
    public void weChatBindingEndsUnboundAndSignOutForgetsTheAccount() {
        signIn("13800000001", "123456");
        SettingsActivity activity = open(SettingsActivity.class);
        tap(activity, R.id.tv_bind_wx);
        // The tap posts true on the bind_wx bus channel, while the server's user 1 keeps a
        // JSON-null wx_openid, so the account stays unbound.
        assertEquals(true, LiveDataBus.get().with("bind_wx").getValue());
        assertTrue(server.state().user(1).get("wx_openid").isJsonNull());

        tap(activity, R.id.tv_logout);
        assertFalse(AccountHelper.getInstance().isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAccountsRowsSendASignedOutUserToSignInFirst() {
        // No signIn here, so each account row opens LoginActivity instead of its own screen, and
        // the settings screen stays open for the second tap.
        SettingsActivity activity = open(SettingsActivity.class);
        tap(activity, R.id.tv_set_pwd);
        opened(LoginActivity.class);
        tap(activity, R.id.tv_change_phone);
        opened(LoginActivity.class);
    }
}
