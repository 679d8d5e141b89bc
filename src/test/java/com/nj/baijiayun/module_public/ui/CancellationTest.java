/*
 * Follows cancellation from settings through the reason, tip, code check, confirm and success
 * screens, each picked up with opened. Afterwards the server holds one cancellation record with
 * the typed reason and no user 1, and leaving the success screen signs the app out.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account cancellation from the settings screen: a reason ("其他" with its own text), the
 * warning with the service number, the phone's code, the information list and the typed consent.
 */
public class CancellationTest extends ScreenCase {

    /**
     * Measures and lays the list out by hand at 1080 by 1920. RecyclerView creates holders only
     * during layout, so without this findViewHolderForAdapterPosition would give null.
     */
    private static RecyclerView.ViewHolder row(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aReasonThePhonesCodeAndTheConsentCancelTheAccount() {
        signIn("13800000001", "123456");
        SettingsActivity settings = open(SettingsActivity.class);
        tap(settings, R.id.tv_cancellation);
        CancellationReasonActivity reason = opened(CancellationReasonActivity.class);
        idle();
        // While row 3's own text is empty, next must start no screen.
        row(reason, 3).itemView.performClick();
        idle();
        tap(reason, R.id.tv_next);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((EditText) row(reason, 3).itemView.findViewById(R.id.edit_reason)).setText("换了别的应用");
        idle();
        tap(reason, R.id.tv_next);

        CancellationTipActivity tip = opened(CancellationTipActivity.class);
        assertEquals("注销账号：小明", text(tip, R.id.tv_name));
        assertEquals("账号ID：40020201", text(tip, R.id.tv_id));
        // CALL_PHONE is granted first, so tapping the number places an ACTION_CALL to tel: plus
        // the shown number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(tip, R.id.tv_number);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + text(tip, R.id.tv_number), call.getDataString());
        tap(tip, R.id.tv_agreed);

        ChangePhoneVerifyActivity verify = opened(ChangePhoneVerifyActivity.class);
        assertEquals("账号注销", text(verify, R.id.common_toolbar_title));
        // This verify screen is shared with the phone change; here its title reads for
        // cancellation.
        confirmByCode(verify, "13800000001");

        CancellationConfirmActivity confirm = opened(CancellationConfirmActivity.class);
        idle();
        // The information list must hold three rows.
        assertEquals(3, ((RecyclerView) confirm.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(confirm, R.id.tv_agreed);
        Dialog consent = ShadowDialog.getLatestDialog();
        ((EditText) consent.findViewById(R.id.edit_content)).setText("我同意");
        // The consent dialog takes the typed phrase before its confirm is tapped.
        consent.findViewById(R.id.tv_confirm).performClick();
        idle();

        CancellationSuccessActivity success = opened(CancellationSuccessActivity.class);
        JsonObject record = server.state().list("cancellations").get(0).getAsJsonObject();
        // Picking row 3 is recorded as logout_type 4, with the typed text as logout_reason.
        assertEquals(4, record.get("logout_type").getAsInt());
        assertEquals("换了别的应用", record.get("logout_reason").getAsString());
        // User 1 is gone from the server state once the account is cancelled.
        assertNull(server.state().user(1));
        tap(success, R.id.tv_enter);
        // Leaving the success screen clears the local sign-in.
        assertFalse(AccountHelper.getInstance().isLogin());
    }
}
