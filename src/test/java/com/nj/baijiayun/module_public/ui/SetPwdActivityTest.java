/*
 * Checks the set-password screen for a signed-in account. The screen masks the phone, sends a
 * code, and on confirm replaces the old password on the server.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;

import org.junit.Test;

public class SetPwdActivityTest extends ScreenCase {

    @Test
    public void theCodeSentToTheAccountsPhoneSetsTheNewPassword() {
        signIn("13800000002", "654321");
        SetPwdActivity activity = open(SetPwdActivity.class);
        // The middle four digits are masked: 13800000002 shows as 138****0002.
        assertEquals("138****0002", text(activity, R.id.tv_phone));

        tap(activity, R.id.tv_get_code);
        assertEquals("60s", text(activity, R.id.tv_get_code));
        // Types the code the test server recorded for country code 86 and this phone, so confirm
        // goes through with a valid code.
        type(activity, R.id.edit_code, server.state().sentCode("86", "13800000002"));
        type(activity, R.id.edit_pwd, "new-pass");
        type(activity, R.id.edit_pwd_again, "new-pass");
        tap(activity, R.id.tv_confirm);

        assertEquals(activity.getString(R.string.public_pwd_success), toast());
        assertTrue(activity.isFinishing());
        // Logs in through the API with both passwords. The new one must succeed and the old one
        // fail, which proves the server changed it.
        assertTrue(api.login("86", "13800000002", "new-pass", 1, "1").blockingFirst().isSuccess());
        assertFalse(api.login("86", "13800000002", "654321", 1, "1").blockingFirst().isSuccess());
    }
}
