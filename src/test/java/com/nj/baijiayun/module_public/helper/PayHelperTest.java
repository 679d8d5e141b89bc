/*
 * Checks PayHelper with a signed-in user and an unpaid order created directly in the server state
 * for user 1 and course 2. Under Robolectric no WeChat app is installed, so payOrder only shows a
 * refusal toast and leaves ORDER_NUMBER null. checkPayInfo on that still-unpaid order shows the
 * server's message, starts no screen and posts nothing on pay_success.
 */
package com.nj.baijiayun.module_public.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayHelperTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    @Test
    public void weChatPayIsRefusedWithoutWeChatAndAnUnpaidOrderOnlyShowsTheServersMessage() throws Exception {
        rule.signIn();
        State state = rule.server.state();
        JsonObject order = state.createOrder(state.find(state.list("users"), "id", 1), state.course(2));
        String number = order.get("order_number").getAsString();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, because AppCompatActivity needs an
        // AppCompat theme and the plain Application supplies none.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        PayHelper.payOrder(activity, number, "wx");
        // Answers arrive on other threads, so the looper is idled until some toast appears.
        PublicPagesServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未安装微信，请更换其他支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(PayHelper.ORDER_NUMBER);

        PayHelper.checkPayInfo(activity, number, "wx");
        // The earlier refusal is still the latest toast, so this waits for the specific
        // unpaid-order text.
        PublicPagesServer.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(LiveDataBus.get().with("pay_success").getValue());
    }
}
