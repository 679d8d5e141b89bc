/*
 * Feeds WeChat pay results to the pay callback against an order that exists on the server but was
 * never paid. A cancel must only close the screen, while a success answer must close it, show the
 * success toast and then show the server's view of the order.
 */
package cc.soldato.classroom.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.helper.PayHelper;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** WeChat's pay results, as the WeChat SDK hands them to the app's pay callback. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * The rule supplies the server that the test signs in to and creates the order on.
     */
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    @Test
    public void paidAnswerChecksTheOrderWithTheServerAndACancelledOneOnlyCloses() throws Exception {
        rule.signIn();
        State state = rule.server.state();
        // The order is created for user 1 and course 2 and left unpaid.
        JsonObject order = state.createOrder(state.find(state.list("users"), "id", 1), state.course(2));
        // The order number and pay type are put in PayHelper's static fields before either
        // callback runs.
        PayHelper.ORDER_NUMBER = order.get("order_number").getAsString();
        PayHelper.PAY_TYPE = "wx";

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // In the WeChat SDK, -2 means the user cancelled.
        resp.errCode = -2;
        cancelled.onResp(resp);
        // Posted work is run before checking that no success toast appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.isFinishing());
        assertFalse(ShadowToast.showedToast("支付成功"));

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The same response object is reused, now with 0 for success.
        resp.errCode = 0;
        paid.onResp(resp);
        assertTrue(paid.isFinishing());
        // This waits for the server's answer, which arrives after the toast shown at once.
        PublicPagesServer.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("支付成功"));
        // The success toast came first, and the server's unpaid answer is the latest because the
        // order was never paid.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }
}
