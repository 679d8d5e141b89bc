/*
 * Signs in, opens settings and checks that the old number shows masked. It proves the old number
 * and binds a new one, each through confirmByCode. The new number must appear on the success
 * screen, in the local account and on the server, and back leads to settings.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.Test;

/**
 * The phone change from the settings screen: the current number proved by its code, then the new
 * one bound by its code.
 */
public class ChangePhoneTest extends ScreenCase {

    @Test
    public void theOldNumbersCodeLetsANewNumberBeBound() {
        signIn("13800000002", "654321");
        SettingsActivity settings = open(SettingsActivity.class);
        tap(settings, R.id.tv_change_phone);
        ChangePhoneOldActivity old = opened(ChangePhoneOldActivity.class);
        // Only the first three and last four digits show.
        assertEquals("138****0002", text(old, R.id.tv_phone));
        tap(old, R.id.tv_enter);

        ChangePhoneVerifyActivity verify = opened(ChangePhoneVerifyActivity.class);
        assertEquals("更换手机号", text(verify, R.id.common_toolbar_title));
        // The same verify screen as in cancellation, titled here for a phone change.
        confirmByCode(verify, "13800000002");

        ChangePhoneNewActivity change = opened(ChangePhoneNewActivity.class);
        // Lets the new-number screen settle before typing.
        idle();
        type(change, R.id.edit_phone, "13900000001");
        confirmByCode(change, "13900000001");

        ChangePhoneSuccessActivity success = opened(ChangePhoneSuccessActivity.class);
        assertEquals("13900000001", text(success, R.id.tv_phone));
        assertEquals("13900000001", AccountHelper.getInstance().getInfo().getMobile());
        assertEquals("13900000001", api.getUserInfoNew().blockingFirst().getData().getMobile());
        tap(success, R.id.tv_back);
        opened(SettingsActivity.class);
    }
}
