/*
 * Goes from the password sign-in form to the forgotten-password screen, which must carry over the
 * typed number and area 86. It sends a code and sets a new password. Mismatched entries give a
 * toast, and matching ones finish the screen. After that, the server accepts the new password and
 * rejects the old one.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;

import org.junit.Test;

public class ForgetPwdActivityTest extends ScreenCase {

    @Test
    public void theSignInScreensPhoneGetsANewPasswordByItsCode() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_change);
        // tv_change swaps the sign-in fragment. The number is typed into the fragment now shown,
        // so the next screen takes it over.
        TextView phone = login.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView().findViewById(R.id.edit_phone);
        phone.setText("13800000002");
        login.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView().findViewById(R.id.tv_forget_pwd).performClick();
        idle();

        ForgetPwdActivity activity = opened(ForgetPwdActivity.class);
        idle();
        assertEquals("13800000002", text(activity, R.id.edit_phone));
        assertEquals("86", text(activity, R.id.tv_area));
        tap(activity, R.id.tv_get_code);
        // The code is read back from the server for the typed number.
        type(activity, R.id.edit_code, server.state().sentCode("86", "13800000002"));
        type(activity, R.id.edit_pwd, "abc123");
        // abc124 differs from abc123 by one character, which must give the repeat-check toast.
        type(activity, R.id.edit_pwd_again, "abc124");
        tap(activity, R.id.tv_confirm);
        assertEquals(activity.getString(R.string.public_check_pwd_again), toast());

        type(activity, R.id.edit_pwd_again, "abc123");
        tap(activity, R.id.tv_confirm);
        assertEquals(activity.getString(R.string.public_pwd_success), toast());
        assertTrue(activity.isFinishing());
        assertTrue(api.login("86", "13800000002", "abc123", 1, "1").blockingFirst().isSuccess());
        assertFalse(api.login("86", "13800000002", "654321", 1, "1").blockingFirst().isSuccess());
    }
}
