/*
 * Runs a first start of SplashActivity and follows its consent dialog. The dialog's second link
 * opens the user-protection agreement in the web view screen without giving consent. Agreeing
 * opens MainActivity, sets BaseApp.agreement, clears the first-run flag, and leaves the invoice
 * switch, forced off beforehand, turned on.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.AppConfigSwitchHelper;
import com.nj.baijiayun.module_main.helper.FirstOpenAppHelper;
import com.nj.baijiayun.module_main.widget.CustomUrlSpan;
import com.nj.baijiayun.module_main.widget.XieYiDialog;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    @Test
    public void firstRunShowsTheConsentDialogWhoseLinksOpenTheAgreementsAndAgreeingOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Forces the switch off, so finding it on later shows that the work after consent ran.
        AppConfigSwitchHelper.setInvoiceSwitch(false);
        Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XieYiDialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The dialog text carries two clickable CustomUrlSpans; the second one leads to the
        // user_protect_contract page.
        CustomUrlSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), CustomUrlSpan.class);
        assertEquals(2, links.length);
        // Calls the span's click directly, as a tap on it would.
        links[1].onClick(content);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseAppWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ConstsH5Url.getProtocol("user_protect_contract"), agreement.getStringExtra("url"));
        // Opening an agreement does not count as consent.
        assertFalse(BaseApp.agreement);

        dialog.findViewById(R.id.tv_yes).performClick();
        // The switch turns on only after agreeing, so wait for it before reading the started
        // screen.
        PublicPagesServer.idleUntil(AppConfigSwitchHelper::getInvoiceSwitch);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertTrue(BaseApp.agreement);
        assertTrue(AppConfigSwitchHelper.getInvoiceSwitch());
        assertFalse(FirstOpenAppHelper.get(app));
    }
}
