/*
 * Walks the phone-binding screen for a signed-in user. Confirming the empty form gives the
 * phone-check toast and no dialog. A wrong code gives an error dialog, and the real code for a
 * number already on another account asks to move it there. Agreeing finishes the screen with a
 * success toast and leaves the new number on both the local account and the server. After that,
 * the number's former password no longer signs in.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BindPhoneActivityTest extends ScreenCase {

    @Test
    public void aWrongCodeIsToldAndAnotherAccountsNumberIsMovedHereOnRequest() {
        signIn("13800000001", "123456");
        BindPhoneActivity activity = open(BindPhoneActivity.class);
        tap(activity, R.id.tv_confirm);
        assertEquals(activity.getString(R.string.public_check_phone), toast());
        assertNull(ShadowDialog.getLatestDialog());

        type(activity, R.id.edit_phone, "13800000002");
        tap(activity, R.id.tv_get_code);
        // 000000 is taken as wrong here; the valid code is read back from the server below.
        type(activity, R.id.edit_code, "000000");
        tap(activity, R.id.tv_confirm);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("验证码错误或已失效", ((android.widget.TextView) message.findViewById(R.id.tv_content)).getText().toString());
        message.findViewById(R.id.tv_enter).performClick();

        // The code the server recorded for that number is typed, so this confirm passes the code
        // check.
        type(activity, R.id.edit_code, server.state().sentCode("86", "13800000002"));
        tap(activity, R.id.tv_confirm);
        Dialog rebind = ShadowDialog.getLatestDialog();
        assertEquals("该手机号已绑定其他账号，是否换绑到当前账号？", ((android.widget.TextView) rebind.findViewById(R.id.tv_content)).getText().toString());
        rebind.findViewById(R.id.tv_enter).performClick();
        // Lets the rebind request finish before the toast and the account are checked.
        idle();

        assertEquals(activity.getString(R.string.public_bind_phone_success), toast());
        assertTrue(activity.isFinishing());
        assertEquals("13800000002", AccountHelper.getInstance().getInfo().getMobile());
        assertEquals("13800000002", api.getUserInfoNew().blockingFirst().getData().getMobile());
        assertFalse(api.login("86", "13800000002", "654321", 1, "1").blockingFirst().isSuccess());
    }
}
