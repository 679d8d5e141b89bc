/*
 * Covers the sign-in screen: password and code sign-in, the third-party button, the empty-field
 * checks, the area-code pop and the agreement link. Both forms sit as fragments in frameLayout,
 * the code form shows first, and tv_change swaps between them. top, tapIn and typeIn act on
 * whichever fragment is shown at that moment, while agree ticks the protocol box on the activity
 * itself. Each sign-in path needs that box ticked, and results are read from AccountHelper and the
 * server.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;
import com.nj.baijiayun.module_public.fragment.LoginByPwdFragment;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends ScreenCase {

    /**
     * Looks the fragment up on each call, since the shown one changes after tv_change.
     */
    private static View top(LoginActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        return fragment.getView();
    }

    /**
     * Clicks inside the shown fragment, then idles so the click's work completes before the
     * assertions.
     */
    private static void tapIn(LoginActivity activity, int id) {
        top(activity).findViewById(id).performClick();
        idle();
    }

    private static void typeIn(LoginActivity activity, int id, String text) {
        ((TextView) top(activity).findViewById(id)).setText(text);
    }

    /**
     * The protocol box is found on the activity rather than inside either form.
     */
    private static void agree(LoginActivity activity) {
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
    }

    @Test
    public void passwordSignInNeedsTheAgreementThenSavesTheUserAndCloses() {
        LoginActivity activity = open(LoginActivity.class);
        tap(activity, R.id.tv_change);
        // One tap on tv_change turns the default code form into the password form.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof LoginByPwdFragment);
        assertEquals("86", ((TextView) top(activity).findViewById(R.id.tv_area)).getText().toString());
        typeIn(activity, R.id.edit_phone, "13800000001");
        typeIn(activity, R.id.edit_pwd, "123456");

        // Without the agreement, the attempt is refused with a toast and no user is saved.
        tapIn(activity, R.id.tv_login);
        assertEquals(activity.getString(R.string.public_check_protocol), toast());
        assertFalse(AccountHelper.getInstance().isLogin());

        agree(activity);
        tapIn(activity, R.id.tv_login);
        assertTrue(AccountHelper.getInstance().isLogin());
        // The account for this number has user id 1 on the server.
        assertEquals(1, AccountHelper.getInstance().getUserId());
        assertEquals("86", AccountHelper.getInstance().getInfo().getArea_code());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsCodeSignInOpensAnAccountForANewNumber() {
        LoginActivity activity = open(LoginActivity.class);
        // The code form is shown when the screen opens.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof LoginByCodeFragment);
        agree(activity);
        typeIn(activity, R.id.edit_phone, "13900000009");
        tapIn(activity, R.id.tv_get_code);
        // This number had no account before; using its code must create one on the server.
        typeIn(activity, R.id.edit_code, server.state().sentCode("86", "13900000009"));
        tapIn(activity, R.id.tv_login);

        assertTrue(AccountHelper.getInstance().isLogin());
        assertEquals("13900000009", AccountHelper.getInstance().getInfo().getMobile());
        assertEquals("13900000009", api.getUserInfoNew().blockingFirst().getData().getMobile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatSignInAnswersThatItIsUnavailable() {
        LoginActivity activity = open(LoginActivity.class);
        tap(activity, R.id.iv_wechat_login);
        // The third-party button checks the agreement first as well.
        assertEquals(activity.getString(R.string.public_check_protocol), toast());

        agree(activity);
        tap(activity, R.id.iv_wechat_login);
        // Once the box is ticked, it answers that the platform isn't available, and the screen
        // stays open.
        assertEquals("该平台暂不可用", toast());
        assertFalse(AccountHelper.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheirToastAndSendNothing() {
        LoginActivity activity = open(LoginActivity.class);
        agree(activity);
        tapIn(activity, R.id.tv_get_code);
        assertEquals(activity.getString(R.string.public_check_phone), toast());
        // The button text stays unchanged when the number is empty, so no countdown started.
        assertEquals("获取验证码", ((TextView) top(activity).findViewById(R.id.tv_get_code)).getText().toString());
        typeIn(activity, R.id.edit_phone, "13800000001");
        tapIn(activity, R.id.tv_login);
        assertEquals(activity.getString(R.string.public_check_code), toast());
        // sentCode is null, so neither tap sent a code for this number.
        assertNull(server.state().sentCode("86", "13800000001"));

        // In the password form, the phone check comes before the password check.
        tap(activity, R.id.tv_change);
        tapIn(activity, R.id.tv_login);
        assertEquals(activity.getString(R.string.public_check_phone), toast());
        typeIn(activity, R.id.edit_phone, "13800000001");
        tapIn(activity, R.id.tv_login);
        assertEquals(activity.getString(R.string.public_check_pwd), toast());
        assertFalse(AccountHelper.getInstance().isLogin());
    }

    @Test
    public void theAreaPopsPickGoesToTheShownFragment() {
        LoginActivity activity = open(LoginActivity.class);
        tapIn(activity, R.id.tv_area);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView codes = pop.getContentView().findViewById(R.id.rv);
        // The pop's list is measured and laid out by hand, so the holder at position 1 exists.
        codes.measure(0, 0);
        codes.layout(0, 0, 1080, 1920);
        // Position 1 holds 852. The pick must reach the shown fragment's area field, and the pop
        // must close.
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("852", ((TextView) top(activity).findViewById(R.id.tv_area)).getText().toString());
        assertFalse(pop.isShowing());
    }

    @Test
    public void theAgreementTitleOpensItsText() {
        LoginActivity activity = open(LoginActivity.class);
        // The agreement link opens ProtocolActivity, titled with the agreement's name, and its
        // text must start with the expected heading.
        tap(activity, R.id.tv_protect_protocol);
        ProtocolActivity protocol = opened(ProtocolActivity.class);
        idle();
        assertEquals(protocol.getString(R.string.public_login_protect_protocol), text(protocol, R.id.common_toolbar_title));
        assertTrue(text(protocol, R.id.tv_detail).startsWith("隐私保护协议："));
    }
}
